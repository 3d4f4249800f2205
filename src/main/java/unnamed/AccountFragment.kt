/*
 * Builds the account page's rows as pairs of a string resource id and the shown value, which title
 * and info then split for each row.
 */
package unnamed

import movie.free.hd.asia.R

/** The signed-in user's account: mobile, VIP level, VIP expiry and nickname. */
class AccountFragment : ListPageFragment<Pair<Int, String>>() {
    override suspend fun load(): List<Pair<Int, String>> {
        // With no signed-in user the page shows no rows.
        val user = AppConfig.getAppUser() ?: return emptyList()
        // The VIP expiry is stored in seconds, so it is multiplied by 1000 before formatting; an
        // absent user record gives an empty mobile and nickname and VIP level 0.
        return listOf(
            R.string.user_name to user.user?.mobile.orEmpty(),
            R.string.vip_lever to (user.user?.vip ?: 0).toString(),
            R.string.vip_expire to LinkUtils.formatDate(AppConfig.getVipTime() * 1000L),
            R.string.nick_name to user.sysUser?.realname.orEmpty()
        )
    }

    override fun title(item: Pair<Int, String>) = getString(item.first)

    override fun info(item: Pair<Int, String>) = item.second
}
