package unnamed

import android.net.Uri
import java.io.File

object FileUtils {
    /** The file behind a picked document: a file path as is, other content copied to the cache. */
    fun toFile(uri: Uri): File {
        if (uri.scheme == "file") return File(uri.path!!)
        val file = File(AppGlobals.context.cacheDir, "picked_" + System.currentTimeMillis())
        AppGlobals.context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
