package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.Serializable

/**
 * An episode to download, or downloaded: its video, source and cover, its media's address (url)
 * and, once done, the local file (downloadUrl). Status -1 waiting, 1 downloading, 2 done, 3 failed,
 * 4 paused.
 */
data class VideoItem(
    var id: Long? = null, var key: String? = null, var title: String? = null, var indexName: String? = null,
    var source: Long = 0, var type: Int = 0, var coverUrl: String = "", var status: Int = -1,
    var downloadUrl: String = "", var url: String = ""
) : Serializable

/** A row of the downloads: the episode with its progress, size and speed as shown. */
data class DownloadItem(
    var video: VideoItem, var percentString: String, var percent: Int, var downloadSizeString: String,
    var speedString: String, var statusString: String
)

/** A tap on a download row. */
fun interface DownloadItemListener<T> {
    fun onClick(item: T)
}

/** A command to the download engine: 4 stops it. */
data class WorkerEvent(val type: Int, val key: String)

/** Progress of the download running: the row, and whether it is done. */
class DownloadProgressEvent(val item: DownloadItem)

/** The folder of the downloads: the app's external files (type 0) or its cache (type 1). */
object StorageUtils {
    @JvmStatic
    fun getCacheDir(context: Context, type: Int): String =
        File(if (type == 0) context.getExternalFilesDir(null) ?: context.filesDir else context.cacheDir, "download").absolutePath
}

/**
 * The download engine: a WorkManager worker that downloads the queued episodes one after another
 * into the chosen folder (an .mp4 as is, an .m3u8 with its segments and a local playlist), posting
 * each row's progress and speed, and keeping each finished one in the store.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    @Volatile
    private var stopped = false

    @Subscribe
    fun onWorkerEvent(event: WorkerEvent) {
        if (event.type == 4) stopped = true
    }

    override fun doWork(): Result {
        AppConfig.mStartedDownloadWorker = true
        EventBus.getDefault().register(this)
        try {
            while (!stopped) {
                val video = FavoriteStore.getDownloadList().firstOrNull { it.status == -1 || it.status == 1 } ?: break
                download(video)
            }
        } finally {
            EventBus.getDefault().unregister(this)
            AppConfig.mStartedDownloadWorker = false
        }
        return Result.success()
    }

    private fun download(video: VideoItem) {
        val folder = File(StorageUtils.getCacheDir(applicationContext, AppConfig.videoDownloadCacheDirType), video.key!!)
        folder.mkdirs()
        video.status = 1
        FavoriteStore.updateDownload(video)
        val started = System.currentTimeMillis()
        var bytes = 0L
        fun report(percent: Int) {
            val seconds = maxOf(1L, System.currentTimeMillis() - started) / 1000.0
            AppConfig.downloadStatus[video.key!!] = "$percent%"
            EventBus.getDefault().post(DownloadProgressEvent(DownloadItem(video, "$percent%", percent, formatSize(bytes),
                formatSize((bytes / maxOf(seconds, 0.001)).toLong()) + "/s", AppConfig.getDownloadStatus(video.key!!))))
        }
        try {
            if (video.url.substringBefore('?').endsWith(".m3u8")) {
                val playlist = fetch(video.url).decodeToString()
                val segments = playlist.lines().filter { it.isNotBlank() && !it.startsWith("#") }
                val local = StringBuilder()
                var done = 0
                playlist.lines().forEach { line ->
                    if (stopped) return pause(video)
                    if (line.isNotBlank() && !line.startsWith("#")) {
                        val name = "${done}.ts"
                        val data = fetch(java.net.URI(video.url).resolve(line).toString())
                        File(folder, name).writeBytes(data)
                        bytes += data.size
                        report(100 * ++done / segments.size)
                        local.append(name).append('\n')
                    } else {
                        local.append(line).append('\n')
                    }
                }
                File(folder, "local.m3u8").writeText(local.toString())
                video.downloadUrl = File(folder, "local.m3u8").absolutePath
            } else {
                val file = File(folder, "${video.key}.mp4")
                val data = fetch(video.url)
                file.writeBytes(data)
                bytes = data.size.toLong()
                video.downloadUrl = file.absolutePath
            }
            if (stopped) return pause(video)
            video.status = 2
            report(100)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            video.status = 3
        }
        FavoriteStore.updateDownload(video)
        EventBus.getDefault().post(DownloadProgressEvent(DownloadItem(video, "", if (video.status == 2) 100 else 0, "", "", "")))
    }

    private fun pause(video: VideoItem) {
        video.status = 4
        FavoriteStore.updateDownload(video)
    }

    private fun fetch(url: String): ByteArray =
        ApiConfig.client().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    companion object {
        /** Starts the engine, unless it runs already. */
        @JvmStatic
        fun start(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork("download", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(DownloadWorker::class.java))
        }

        /** Queues the episode of the video and starts the engine. */
        @JvmStatic
        fun queue(context: Context, video: Video, index: Int, media: Media) {
            val key = "${video.source}_${video.id}_$index"
            FavoriteStore.addDownload(VideoItem(null, key, video.title, media.title,
                video.source, 0, video.cover?.firstOrNull().orEmpty(), -1, "", media.url))
            start(context)
        }

        fun formatSize(bytes: Long): String =
            if (bytes < 1024 * 1024) "%.1f KB".format(bytes / 1024.0) else "%.1f MB".format(bytes / 1024.0 / 1024.0)
    }
}

/** Keeps a finished-downloads page up to date while it lives: a download that finishes reloads its list. */
fun EventBus.observeDownloadProgress(page: DownloadedVideoFragment) {
    synchronized(watchedPages) {
        if (!watchedPages.add(page)) return
    }
    val watcher = FinishedDownloadWatcher(page)
    register(watcher)
    Handler(Looper.getMainLooper()).post {
        page.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                unregister(watcher)
                synchronized(watchedPages) { watchedPages.remove(page) }
            }
        })
    }
}

private val watchedPages = HashSet<DownloadedVideoFragment>()

class FinishedDownloadWatcher(private val page: DownloadedVideoFragment) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(event: DownloadProgressEvent) {
        if (event.item.video.status == 2 && event.item.percentString.isEmpty()) page.loadDownloadedVideos()
    }
}
