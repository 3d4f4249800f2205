package unnamed

import android.view.View
import app.popup.ChangePasswordPopup
import kotlinx.coroutines.CoroutineScope
import movie.free.hd.asia.R

/**
 * Saves the password typed in the popup on the server, then tells the user and closes the popup.
 */
class ChangePasswordTask(private val popup: ChangePasswordPopup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popup.mLoadingView.visibility = View.VISIBLE
        val changed = try {
            UserRepository.changePassword(popup.mEdtPwd.text.toString())
        } catch (e: Exception) {
            false
        }
        popup.mLoadingView.visibility = View.GONE
        ToastUtils.show(popup.context.getString(if (changed) R.string.password_changed else R.string.net_error))
        if (changed) popup.dismiss()
    }
}
