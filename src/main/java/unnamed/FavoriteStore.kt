package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local store (SQLite).
 */
object FavoriteStore {
    private class Helper : SQLiteOpenHelper(AppGlobals.context, "favorite.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE sites (url TEXT PRIMARY KEY, name TEXT, grp TEXT, tag TEXT, status INTEGER, time INTEGER)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private var helper: Helper? = null
    private var helperContext: Context? = null

    /** The database of the running Application. */
    private val db: SQLiteDatabase
        @Synchronized get() {
            if (helperContext !== AppGlobals.context) {
                helper = Helper()
                helperContext = AppGlobals.context
            }
            return helper!!.writableDatabase
        }

    /** The other movie sites the app keeps. */
    fun getAllOtherWebSite(): MutableList<MovieSite> {
        val sites = ArrayList<MovieSite>()
        db.rawQuery("SELECT name, url, grp, tag, status, time FROM sites", null).use {
            while (it.moveToNext()) {
                sites.add(MovieSite(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getInt(4), it.getLong(5)))
            }
        }
        return sites
    }

    fun saveOtherWebSites(sites: List<MovieSite>) {
        sites.forEach {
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
        db.delete("sites", "status = ?", arrayOf("0"))
    }
}
