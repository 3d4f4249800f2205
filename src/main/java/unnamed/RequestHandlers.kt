package unnamed

import android.content.Intent
import app.host.LoginActivity

/**
 * Requests that start another part of the app.
 */
object RequestHandlers {
    @JvmField
    val sIRequestHandler = RequestHandler()

    class RequestHandler {
        /** Opens the sign-in screen. */
        fun toLogin() {
            val context = AppGlobals.context
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
