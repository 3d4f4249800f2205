/*
 * Keeps the app's local data in one SQLite file: movie sites, messages, search history, web
 * favourites, history and favourite videos, and downloads. Every call reaches the database through
 * db, which opens it on first use and reopens it when AppGlobals.context changes. Videos and
 * downloads are stored as Gson JSON next to a few plain columns. Those columns serve only
 * filtering, ordering and conflicts; reads rebuild objects from the JSON. Writes to the history
 * post HistoryUpdateEvent on EventBus.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * The app's local store (SQLite).
 */
object FavoriteStore {
    /**
     * One Gson instance serves both the JSON writes and the reads of videos and downloads.
     */
    private val gson = Gson()

    /**
     * This is version 2. A fresh database gets every table by running onUpgrade from onCreate. An
     * upgrade from version 1 only adds downloads, and its IF NOT EXISTS makes a repeat run do
     * nothing.
     */
    private class Helper : SQLiteOpenHelper(AppGlobals.context, "favorite.db", null, 2) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE sites (url TEXT PRIMARY KEY, name TEXT, grp TEXT, tag TEXT, status INTEGER, time INTEGER)")
            // Messages are keyed by time, so a second message with the same time is dropped by
            // saveMessages.
            db.execSQL("CREATE TABLE messages (title TEXT, content TEXT, time INTEGER PRIMARY KEY, read INTEGER DEFAULT 0)")
            db.execSQL("CREATE TABLE search_history (text TEXT PRIMARY KEY, time INTEGER)")
            db.execSQL("CREATE TABLE web_favs (url TEXT PRIMARY KEY, title TEXT, time INTEGER)")
            // The key is (key, history), so the same video can have two rows: one with history 1
            // and one favourite row with history 0.
            db.execSQL(
                "CREATE TABLE videos (key TEXT, history INTEGER, json TEXT, play_index INTEGER, position INTEGER, " +
                    "source TEXT, time INTEGER, PRIMARY KEY (key, history))"
            )
            onUpgrade(db, 1, 2)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // The AUTOINCREMENT id gives the queue order read by getDownloadList. The unique key
            // makes a second addDownload of the same episode a no-op.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, json TEXT, status INTEGER, " +
                    "play_position INTEGER DEFAULT 0)"
            )
        }
    }

    /**
     * Both fields are only touched inside the synchronized db getter.
     */
    private var helper: Helper? = null
    private var helperContext: Context? = null

    /** The database of the running Application. */
    private val db: SQLiteDatabase
        @Synchronized get() {
            // Contexts are compared by identity. A different context closes the old helper and
            // opens a new one on the same file, and the lock keeps two threads from building two
            // helpers.
            if (helperContext !== AppGlobals.context) {
                helper?.close()
                helper = Helper()
                helperContext = AppGlobals.context
            }
            // writableDatabase creates or upgrades the file on its first call and then returns the
            // same open database.
            return helper!!.writableDatabase
        }

    /** The other movie sites the app keeps. */
    fun getAllOtherWebSite(): MutableList<MovieSite> {
        val sites = ArrayList<MovieSite>()
        db.rawQuery("SELECT name, url, grp, tag, status, time FROM sites", null).use {
            while (it.moveToNext()) {
                // The columns are read in SELECT order (name, url, grp, tag, status, time), which
                // must match MovieSite's parameters.
                sites.add(MovieSite(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getInt(4), it.getLong(5)))
            }
        }
        return sites
    }

    fun saveOtherWebSites(sites: List<MovieSite>) {
        sites.forEach {
            // A site whose url is already kept replaces the old row.
            db.insertWithOnConflict("sites", null, ContentValues().apply {
                put("url", it.url)
                put("name", it.name)
                put("grp", it.group)
                put("tag", it.tag)
                put("status", it.status)
                put("time", it.time)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun deleteAllOtherWebSite() {
        db.delete("sites", null, null)
    }

    fun deleteFailOtherWebSite() {
        // Sites with status 0 are removed. The argument is text, and SQLite's integer affinity
        // makes it match the INTEGER column.
        db.delete("sites", "status = ?", arrayOf("0"))
    }

    /** The app's messages, newest first. */
    fun getMessages(): List<SysMessage> {
        val messages = ArrayList<SysMessage>()
        db.rawQuery("SELECT title, content, time FROM messages ORDER BY time DESC", null).use {
            while (it.moveToNext()) messages.add(SysMessage(it.getString(0), it.getString(1), it.getLong(2)))
        }
        return messages
    }

    /** Keeps new messages unread; messages already kept stay as they are. */
    fun saveMessages(messages: List<SysMessage>) {
        messages.forEach {
            // With CONFLICT_IGNORE a known time keeps its old row and read flag, while a new one
            // starts at read 0.
            db.insertWithOnConflict("messages", null, ContentValues().apply {
                put("title", it.title)
                put("content", it.content)
                put("time", it.time)
            }, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    fun readAllMessages() {
        // Every message is marked read; there is no per-message update.
        db.update("messages", ContentValues().apply { put("read", 1) }, null, null)
    }

    /** The number of messages not read yet. */
    val allUnReadCount: Int
        get() = db.rawQuery("SELECT COUNT(*) FROM messages WHERE read = 0", null).use { it.moveToFirst(); it.getInt(0) }

    /** Keeps a web page as a favourite. */
    fun addWebFav(title: String, url: String) {
        // Adding the same url again replaces its title and moves its time to now.
        db.insertWithOnConflict("web_favs", null, ContentValues().apply {
            put("url", url)
            put("title", title)
            put("time", System.currentTimeMillis())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * moveToFirst is true only when a row matched, so an empty cursor gives false.
     */
    fun isWebFav(url: String): Boolean =
        db.rawQuery("SELECT 1 FROM web_favs WHERE url = ?", arrayOf(url)).use { it.moveToFirst() }

    /** Searched texts, newest first. */
    fun getSearchHistory(): List<String> {
        val texts = ArrayList<String>()
        db.rawQuery("SELECT text FROM search_history ORDER BY time DESC", null).use {
            while (it.moveToNext()) texts.add(it.getString(0))
        }
        return texts
    }

    fun addSearchHistory(text: String) {
        // Searching the same text again replaces its row, moving it to the top of
        // getSearchHistory.
        db.insertWithOnConflict("search_history", null, ContentValues().apply {
            put("text", text)
            put("time", System.currentTimeMillis())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Keeps a video in the history (history true) or the favourites, with the episode index, the
     * play position and its source; a video kept already is updated.
     */
    fun saveOrUpdateVideo(video: Video, index: Int, position: Long, history: Boolean, source: String?) {
        // The event is posted only for history saves, and before the row is written.
        if (history) EventBus.getDefault().post(HistoryUpdateEvent())
        db.insertWithOnConflict("videos", null, ContentValues().apply {
            // The key is the video's id, or its title when the id is null; a video with no id and
            // the title "A" is keyed "A".
            put("key", video.id ?: video.title)
            put("history", if (history) 1 else 0)
            put("json", gson.toJson(video))
            put("play_index", index)
            put("position", position)
            put("source", source)
            put("time", System.currentTimeMillis())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getAllHistoryVideoCount(): Int =
        db.rawQuery("SELECT COUNT(*) FROM videos WHERE history = 1", null).use { it.moveToFirst(); it.getInt(0) }

    /** The latest videos of the history, at most count. */
    fun getLastTenHistoryVideo(count: Int): List<Video> = getVideos(true).take(count)

    fun deleteHistoryVideo(video: Video) {
        // This matches saveOrUpdateVideo's key rule (id, else title) and leaves the favourite row
        // alone.
        db.delete("videos", "key = ? AND history = 1", arrayOf(video.id ?: video.title))
        EventBus.getDefault().post(HistoryUpdateEvent())
    }

    fun deleteAllHistory() {
        db.delete("videos", "history = 1", null)
        EventBus.getDefault().post(HistoryUpdateEvent())
    }

    /** The videos of the history (history true) or the favourites, latest first. */
    fun getVideos(history: Boolean): List<Video> {
        val videos = ArrayList<Video>()
        // The history flag goes in as the text "1" or "0" and matches the INTEGER column by
        // affinity.
        db.rawQuery("SELECT json FROM videos WHERE history = ? ORDER BY time DESC", arrayOf(if (history) "1" else "0")).use {
            while (it.moveToNext()) videos.add(gson.fromJson(it.getString(0), Video::class.java))
        }
        return videos
    }

    /** Queues a download; an episode queued already stays as it is. */
    fun addDownload(video: VideoItem) {
        // Only key and status go in first. A repeated key makes insert return -1, and then nothing
        // else is written.
        val id = db.insertWithOnConflict("downloads", null, ContentValues().apply {
            put("key", video.key)
            put("status", video.status)
        }, SQLiteDatabase.CONFLICT_IGNORE)
        // The item is changed in place: its id becomes the new row id, and then the full JSON, id
        // included, is written.
        if (id != -1L) updateDownload(video.apply { this.id = id })
    }

    fun updateDownload(video: VideoItem) {
        // Rows are found by key, and only json and status are replaced.
        db.update("downloads", ContentValues().apply {
            put("json", gson.toJson(video))
            put("status", video.status)
        }, "key = ?", arrayOf(video.key))
    }

    /** Every download, in the order queued. */
    fun getDownloadList(): List<VideoItem> {
        val videos = ArrayList<VideoItem>()
        // Ordering by id returns the downloads in the order they were queued.
        db.rawQuery("SELECT json FROM downloads ORDER BY id", null).use {
            while (it.moveToNext()) videos.add(gson.fromJson(it.getString(0), VideoItem::class.java))
        }
        return videos
    }

    fun getDownloadSuccessVideoList(): List<VideoItem> = getDownloadList().filter { it.status == 2 }

    /** Points the finished download at another file (its merged .mp4). */
    fun updateVideoDownloadUrl(id: Long?, path: String): VideoItem? {
        // Only finished downloads are searched. An id that matches none gives null and changes
        // nothing.
        val video = getDownloadSuccessVideoList().firstOrNull { it.id == id } ?: return null
        video.downloadUrl = path
        updateDownload(video)
        return video
    }

    fun deleteDownloadVideoByKey(key: String?) {
        db.delete("downloads", "key = ?", arrayOf(key))
    }

    fun deleteAllDownload() {
        db.delete("downloads", null, null)
    }

    /** The position (ms) a download was played to, and its update. */
    fun getDownloadPlayDuration(id: Long): Long =
        db.rawQuery("SELECT play_position FROM downloads WHERE id = ?", arrayOf(id.toString())).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    fun updateDownloadPlayDuration(id: Long, position: Long) {
        // The play position has its own column, outside the JSON, so updateDownload never
        // overwrites it.
        db.update("downloads", ContentValues().apply { put("play_position", position) }, "id = ?", arrayOf(id.toString()))
    }
}
