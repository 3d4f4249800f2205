package unnamed

import android.app.Activity
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.host.MainActivity
import app.popup.HtmlBottomPopup
import com.lxj.xpopup.XPopup
import com.sunfusheng.marqueeview.MarqueeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import org.greenrobot.eventbus.EventBus
import java.io.Flushable
import java.util.TimerTask

// What the launcher and home run at start, against the app's server.

/**
 * Asks the app's server for this device's sign-in access and keeps the answer. A home that
 * started before the answer was settled is built again with it.
 */
suspend fun checkMetaAuth(activity: Activity) {
    val settled = AppConfig.isMetaAuthNoAccess()
    AppConfig.metaAuthState = try {
        AppRepository.service.metaAuth().data ?: return
    } catch (e: Exception) {
        return
    }
    // the auth check's answer: in no-access mode it earns the auth coin
    AuthCoinTask()
    if (!settled && AppConfig.isMetaAuthNoAccess() && activity is MainActivity) {
        withContext(Dispatchers.Main) { activity.recreate() }
    }
}

/**
 * Takes the server's configuration; a newer version of the app than the one known is announced, and
 * a version the server no longer serves must update.
 */
suspend fun loadRemoteConfig(activity: Activity) {
    val values = try {
        AppRepository.service.config()
    } catch (e: Exception) {
        return
    }
    RemoteConfig.values.putAll(values)
    // A version below the lowest one the server still serves must update: the update page opens.
    if ((values["min_version"]?.toIntOrNull() ?: 0) > VersionUtils.getVersionCode(activity)) {
        (activity.application as AppBase).getUpdateCallback().openCommonPage()
    }
    val newest = values["newest_version"]?.toIntOrNull() ?: return
    if (newest > AppConfig.getNewestVersionCode()) AppConfig.setNewestVersionCode(newest)
}

/** Keeps the server's messages and movie sites, and has the unread count shown. */
suspend fun preloadContent(activity: Activity) {
    try {
        FavoriteStore.saveMessages(AppRepository.service.messages())
        FavoriteStore.saveOtherWebSites(AppRepository.service.sites())
    } catch (e: Exception) {
        return
    }
    EventBus.getDefault().post(CountEvent())
}

/** Takes this device's coins as the server counts them. */
suspend fun syncCoins(activity: Activity) {
    try {
        AppConfig.setCoin(AppRepository.service.coins().data ?: return)
    } catch (e: Exception) {
    }
}

/** Puts the notices' titles on home's marquee, and shows the newest notice once, at start. */
suspend fun showStartupPromo(activity: Activity) {
    val notices = try {
        AppRepository.service.notices()
    } catch (e: Exception) {
        return
    }
    activity.findViewById<MarqueeView<String>>(R.id.pe)?.startWithList(notices.map { it.title })
    val notice = notices.maxByOrNull { it.time } ?: return
    if (AppConfig.getSetupViewShowed("notice_${notice.time}")) return
    AppConfig.setSetupViewShowed("notice_${notice.time}")
    XPopup.Builder(activity).asCustom(HtmlBottomPopup(activity, notice.content)).show()
}

/** Tells a rejected device that some content is not offered in its region. */
fun showMetaDialog(activity: Activity) {
    if (!AppConfig.isMetaAuthReject()) return
    AlertDialog.Builder(activity)
        .setMessage(BlockNotice.getMessage())
        .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** Sets the app's switches from the server's configuration, once it has had time to arrive. */
class SettingUpTask : TimerTask() {
    override fun run() {
        AppGlobals.appBaseConfig.isVipFunction = RemoteConfig.getStringOriginalValue("vip_function", "true").toBoolean()
        AppGlobals.appBaseConfig.website = RemoteConfig.getStringOriginalValue("website", AppGlobals.appBaseConfig.website)
    }
}

/** Keeps newly copied text for the shared links it may hold: each copied text is checked once. */
class CheckDialogTask(private val activity: Activity) : TimerTask() {
    override fun run() {
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: return
        if (text.isBlank() || text == AppConfig.checkedShareText) return
        AppConfig.checkedShareText = text
        AppConfig.setMShareUrlText(text)
        EventBus.getDefault().post(ShareUrlEvent())
    }
}

object WindowUtils {
    /** The status bar takes the colour of the screen's top bar. */
    fun setupWindow(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.bx)
    }
}

object ActivityCleaner {
    /** Forgets the screens that are finishing, so none of them is taken for the one in front. */
    fun clear() = AppConfig.getAllActivity().filter { it.isFinishing }.forEach { AppConfig.activityTracker.onActivityDestroyed(it) }
}

/** Writers that keep data in memory; home flushes them as it closes. */
object FlushableWriters {
    @JvmField
    var writers: MutableList<Flushable>? = null
}
