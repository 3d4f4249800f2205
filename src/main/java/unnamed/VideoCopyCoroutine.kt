/*
 * copy switches to the main dispatcher, dismisses the fragment's progress dialog, and then shows
 * the copy-error string as a toast.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R

class VideoCopyCoroutine(private val fragment: DownloadedVideoFragment) {
    
    suspend fun copy() {
        // 切回主线程提示复制失败
        withContext(Dispatchers.Main) {
            CopyErrorToast(fragment).show()
        }
    }
    
    class CopyErrorToast(private val fragment: DownloadedVideoFragment) {
        fun show() {
            fragment.dismissProgressDialog()
            ToastUtils.show(fragment.getString(R.string.copy_error))
        }
    }
}
