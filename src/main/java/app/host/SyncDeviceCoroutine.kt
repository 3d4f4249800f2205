/*
 * Asks the server to sync coins from another device's id and reports the result. run shows
 * loading, builds the deviceSyncById request and hands it to NetworkUtils.enqueue. The callback
 * parses an AppUser and hides loading on both paths. On success it marks the user active and
 * stores the returned open count.
 */
package app.host

import com.google.gson.reflect.TypeToken
import timber.log.Timber
import unnamed.AppConfig
import unnamed.AppUser
import unnamed.CoinCallback
import unnamed.DeviceUtils
import unnamed.NetworkUtils
import unnamed.ToastUtils
import unnamed.UserRepository
import movie.free.hd.asia.R
import java.lang.reflect.Type

/**
 * deviceId is the referral id taken from a shared link, not this device's own id.
 */
class SyncDeviceCoroutine(private val activity: MainActivity, private val deviceId: String) {

    suspend fun run() {
        this.activity.showLoading()
        Timber.d(DeviceUtils.getUniqueDeviceId())
        val request = UserRepository.service.deviceSyncById(this.deviceId)
        NetworkUtils.enqueue(this.activity, request, object : CoinCallback<AppUser?>() {
            override fun responseType(): Type {
                val typeToken = object : TypeToken<AppUser>() {}
                return typeToken.type
            }

            override fun onSuccess(result: AppUser?) {
                Timber.d(result.toString())
                this@SyncDeviceCoroutine.activity.hideLoading()
                ToastUtils.showLong(R.string.setting_success)
                AppConfig.setUserActiveJhm()
                // If openNum is missing, the stored open count is left unchanged. MainActivity
                // compares that count with 6 to decide whether to start the consent flow.
                result?.user?.openNum?.let {
                    AppConfig.setRemoteAppOpenCount(it.toInt())
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                Timber.d(msg)
                this@SyncDeviceCoroutine.activity.hideLoading()
                // Shows the server's message when it has text, and the generic network error
                // otherwise.
                if (!msg.isNullOrBlank()) {
                    ToastUtils.showText(msg)
                } else {
                    ToastUtils.showError(R.string.net_error)
                }
            }
        })
    }
}
