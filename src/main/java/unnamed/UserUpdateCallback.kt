/*
 * Handles a user-update reply, as used for the ID-card submission. Both outcomes hide the
 * fragment's loading and show a toast. Success also updates the stored user data and reloads the
 * account info.
 */
package unnamed

import java.lang.reflect.Type

import movie.free.hd.asia.R

class UserUpdateCallback(private val fragment: MineFragment) : CoinCallback<Any?>() {


    override fun onFailure(code: Int, msg: String?) {
        timber.log.Timber.w("getUserInfo onFail$msg")
        fragment.hideLoading()
        if (msg.isNullOrBlank()) {
            ToastUtils.showError(
                R.string.net_error
            )
        } else {
            ToastUtils.showErrorText(msg)
        }
    }

    override fun onSuccess(o: Any?) {
        val data: AppUser? = o as AppUser?
        timber.log.Timber.d("getUserInfo$data")
        fragment.hideLoading()
        ToastUtils.showSuccess(
            R.string.setting_success
        )
        AppConfig.setUserActiveJhm()
        // Only a non-null openNum is copied to the remote open count.
        if (data?.user != null && data?.user?.openNum != null) {
            AppConfig.setRemoteAppOpenCount(data?.user?.openNum!!.toInt())

        }
        fragment.updateAccountInfo()
    }

    /**
     * Tells the base callback to parse the reply as an AppUser.
     */
    override fun responseType(): Type {
        return AppUserTypeToken().type
    }

}
