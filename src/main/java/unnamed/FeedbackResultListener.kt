/*
 * Ends a feedback popup's request. The spinner hides either way. Success thanks the user and
 * closes the popup; failure shows the server's message and keeps the popup open.
 */
package unnamed

import android.view.View
import app.popup.FeedbackPopup
import movie.free.hd.asia.R
import java.lang.reflect.Type

/** The server's answer to a feedback form: thanks and close, or its message. */
class FeedbackResultListener(private val popup: FeedbackPopup) : CoinCallback<Any?>() {
    override fun responseType(): Type = Any::class.java

    override fun onSuccess(result: Any?) {
        popup.loadingView.visibility = View.GONE
        ToastUtils.show(popup.context.getString(R.string.suggest_success))
        popup.dismiss()
    }

    override fun onFailure(code: Int, msg: String?) {
        popup.loadingView.visibility = View.GONE
        // A null message falls back to the network-error text.
        ToastUtils.show(msg ?: popup.context.getString(R.string.net_error))
    }
}
