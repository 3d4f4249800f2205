package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import movie.free.hd.asia.R

object DateUtil {
    @JvmStatic
    fun getDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /** Whether the time (ms) falls on today. */
    @JvmStatic
    fun isToday(time: Long): Boolean = getDateFormat().format(java.util.Date(time)) == getDateFormat().format(java.util.Date())
}

object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

object VersionUtils {
    @JvmStatic
    fun getVersionCode(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun getVersionName(context: Context?): String? = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
}

object AppInfo {
    /** The build number of the running app (its version code). */
    @JvmStatic
    fun getBuildNumber(): Int = VersionUtils.getVersionCode(AppGlobals.context)
}

object BlockNotice {
    /** The notice of blocked content, as the server's configuration gives it. */
    @JvmStatic
    fun getMessage(): String = RemoteConfig.getStringOriginalValue("block_notice", AppGlobals.context.getString(R.string.block_notice))
}
