/*
 * Lists the user's coin records from UserRepository.coinLog. Each row shows the record's title,
 * its signed value and its date.
 */
package unnamed

/** The signed-in user's coin records. */
class CoinListFragment : ListPageFragment<UserRepository.CoinRecord>() {
    override suspend fun load() = UserRepository.coinLog()

    override fun title(item: UserRepository.CoinRecord) = item.title

    /**
     * Only a positive value gets an added plus sign. So 5 shows as "+5", while -3 and 0 show as
     * they are.
     */
    override fun info(item: UserRepository.CoinRecord) =
        (if (item.value > 0) "+" else "") + item.value + " · " + LinkUtils.formatDate(item.time)
}
