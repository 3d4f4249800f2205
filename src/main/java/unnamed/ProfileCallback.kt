/*
 * Events a profile screen receives; onImagePick gets only a non-null picked Uri.
 */
package unnamed

import android.net.Uri

interface ProfileCallback {
    fun onSessionExpired()

    fun onDataReset()

    fun onImagePick(uri: Uri)
}
