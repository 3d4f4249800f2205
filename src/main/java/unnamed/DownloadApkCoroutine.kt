/*
 * Downloads an APK over HTTP on the IO dispatcher, saves it in the activity's external files
 * directory and asks the fragment to install it. The interceptor reports progress to the fragment,
 * and each status change reaches the UI through a runnable posted to the UI thread. The fragment's
 * downloadFile field is shared state: it is set here and read by the install step.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.Sink
import okio.buffer
import okio.sink
import timber.log.Timber

internal class DownloadApkCoroutine(
    private val url: String,
    private val fragment: UpConfigFragment,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // A URL not starting with "http" is treated as relative and prefixed with the
            // configured base URL.
            val downloadUrl = if (url.startsWith("http")) url else AppConfig.appOutUrlRsA + url
            Timber.d(downloadUrl)
            try {
                val okHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(DownloadInterceptor(downloadUrl, fragment))
                    .build()
                val request = Request.Builder()
                    .get()
                    .addHeader("Accept-Encoding", "identity")
                    .url(downloadUrl)
                    .build()
                val response = okHttpClient.newCall(request).execute()
                val fileSize = response.body?.contentLength()
                Timber.d("%s", fileSize)
                if (response.code == 200) {
                    // The start notice is posted only for status 200; any other code goes to the
                    // error branch.
                    fragment.activity?.runOnUiThread(DownloadStartRunnable(fragment))
                    var sink: BufferedSink? = null
                    var source: Sink? = null
                    try {
                        val downloadDir = fragment.requireActivity().getExternalFilesDir(null)!!
                        // Keeps the text after the last slash, so "a/b/app.apk" gives "app.apk";
                        // with no slash, lastIndexOf returns -1 and the whole URL is used.
                        val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
                        // Set before writing, so the catch below can delete a partly written file.
                        fragment.downloadFile = File(downloadDir.absolutePath, fileName)
                        source = fragment.downloadFile!!.sink()
                        sink = source.buffer()
                        sink.writeAll(response.body!!.source())
                        // Both sinks are closed before installApk so the file is complete when the
                        // installer reads it.
                        sink.close()
                        source.close()
                        Timber.d(fragment.downloadFile!!.name)
                        Timber.d(fragment.downloadFile!!.absolutePath)
                        Timber.d("%s", DownloadWorker.formatSize(fragment.downloadFile!!.length()))
                        fragment.installApk()
                    } catch (e: Exception) {
                        Timber.d(e.toString())
                        // A cut-off or unwritten download leaves no partial file and can be tried again.
                        fragment.downloadFile?.delete()
                        fragment.activity?.runOnUiThread(DownloadErrorRunnable(fragment))
                        fragment.activity?.runOnUiThread(ResetProgressRunnable(fragment))
                    } finally {
                        sink?.close()
                        source?.close()
                    }
                } else {
                    // A non-200 reply posts error and done runnables rather than a progress reset.
                    fragment.activity?.runOnUiThread(DownloadErrorRunnable(fragment))
                    fragment.activity?.runOnUiThread(DownloadDoneRunnable(fragment))
                }
                response.close()
            } catch (e: Exception) {
                // Reached when the request itself fails, such as a network error during execute.
                fragment.activity?.runOnUiThread(ShowErrorRunnable(fragment))
                fragment.activity?.runOnUiThread(ResetProgressRunnable(fragment))
            }
        }
    }
}
