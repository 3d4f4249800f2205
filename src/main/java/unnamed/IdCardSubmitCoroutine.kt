/*
 * Submits an ID card on behalf of the fragment. It shows loading first, then passes the request to
 * UserRepository with a UserUpdateCallback, which hides the loading again.
 */
package unnamed

class IdCardSubmitCoroutine(
    private val fragment: MineFragment,
    private val idCard: String
) {

    operator fun invoke() {

        fragment.showLoading()
        timber.log.Timber.d("started -> submitIdCard ${DeviceUtils.getUniqueDeviceId()}")

        UserRepository.submitIdCard(
            idCard,
            fragment,
            UserUpdateCallback(fragment)
        )
    }
}
