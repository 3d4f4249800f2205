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
        /** Checks for a newer version of the app through the Application's update callback. */
        fun checkUpdate(info: UpdateInfo) {
            (AppGlobals.context as AppBase).getUpdateCallback().checkUpdate(info)
        }

        /** Opens the sign-in screen. */
        fun toLogin() {
            val context = AppGlobals.context
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
