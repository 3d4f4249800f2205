/*
 * Returns a random UUID kept under "id" in the private "device" preferences, so every later call
 * returns the same string. AppGlobals.context must already be set.
 */
package unnamed

import android.content.Context
import java.util.UUID

object DeviceUtils {
    /** An id made once for this installation. */
    @JvmStatic
    fun getUniqueDeviceId(): String {
        val prefs = AppGlobals.context.getSharedPreferences("device", Context.MODE_PRIVATE)
        return prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }
}
