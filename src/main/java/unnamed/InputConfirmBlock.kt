/*
 * Saves the typed name as the user's real name while a spinner shows. An answer with data closes
 * the popup; otherwise its message or a network error shows.
 */
package unnamed

import android.view.View
import app.popup.InputConfirmPopup
import kotlinx.coroutines.CoroutineScope
import movie.free.hd.asia.R

/**
 * Saves the nickname typed in the popup on the server, then closes the popup.
 */
class InputConfirmBlock(private val popup: InputConfirmPopup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popup.loadingView.visibility = View.VISIBLE
        val result = try {
            UserRepository.updateProfile(realname = popup.nameEdit.text.toString())
        } catch (e: Exception) {
            // A thrown error becomes null and ends in the network-error toast.
            null
        }
        popup.loadingView.visibility = View.GONE
        if (result?.data != null) {
            popup.dismiss()
        } else {
            ToastUtils.show(result?.msg ?: popup.context.getString(R.string.net_error))
        }
    }
}
