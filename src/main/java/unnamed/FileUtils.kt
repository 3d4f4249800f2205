package unnamed

import android.net.Uri
import java.io.File

object FileUtils {
    /** The folder at the path, or null for an empty path. */
    fun resolveCacheDir(path: String): File? = if (path.isEmpty()) null else File(path)

    /** Deletes the folder and all it holds. */
    fun deleteDirectory(dir: File): Boolean = dir.deleteRecursively()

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
