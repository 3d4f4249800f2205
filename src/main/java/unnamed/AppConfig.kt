package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import com.google.gson.Gson
import movie.free.hd.asia.R

/**
 * The app's settings and state.
 */
object AppConfig {
    private val prefs: SharedPreferences
        get() = AppGlobals.context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Cover addresses that are not shown. */
    @JvmField
    val noShowPicList: Collection<String> = emptySet()

    /** 1-based positions of the search results at which an ad unit is placed. */
    fun getNativeUnitShowIndex(): List<Int> = listOf(6, 15, 24)

    /** 1-based positions of the movie lists at which an ad unit is placed. */
    fun getNativeUnitShowIndexNoNewUser(): List<Int> = listOf(9, 21, 33)

    /** The name of a video source, shown on its cards. */
    fun getSourceText(source: Long): String = AppGlobals.context.getString(R.string.source_name, source)

    /** The signed-in user, or null. */
    fun getAppUser(): AppUser? = gson.fromJson(prefs.getString("app_user", null), AppUser::class.java)

    fun setAppUser(user: AppUser?) {
        prefs.edit().putString("app_user", user?.let { gson.toJson(it) }).apply()
    }

    fun getVisitor(): UserInfo? = getAppUser()?.user

    val isLogined: Boolean
        get() = getAppUser() != null

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun getPasswd(): String? = prefs.getString("passwd", null)

    fun getPhoneAreaEntity(): CountryCode =
        gson.fromJson(prefs.getString("phone_area", null), CountryCode::class.java) ?: CountryCode()

    /** Keeps what a sign-in needs again: the user, the user name with its area, the password. */
    fun saveLogin(user: AppUser, userName: String, passwd: String, area: CountryCode) {
        setAppUser(user)
        prefs.edit().putString("user_name", userName).putString("passwd", passwd)
            .putString("phone_area", gson.toJson(area)).apply()
    }

    fun logout() {
        prefs.edit().remove("app_user").remove("passwd").apply()
    }

    /** The VIP expiry of the signed-in user, in seconds. */
    fun getVipTime(): Long = getAppUser()?.user?.vipTime ?: 0

    fun isForeverVip(): Boolean = prefs.getBoolean("forever_vip", false)

    private var newPid by Pref("new_pid", "")

    fun getMNewPid(): String = newPid

    fun setMNewPid(pid: String) {
        newPid = pid
    }

    /** Base address of shared video links. */
    var mBaseShareVideoUrl by Pref("base_share_video_url", "")

    /** Address of the sign-in access check. */
    var mAuthUrl by Pref("auth_url", "")

    private var authLanguages by Pref("auth_languages", "")

    /** Languages in which the sign-in access check applies. */
    fun setAuthLanguages(languages: List<String>) {
        authLanguages = languages.joinToString("\n")
    }

    /** Sites to download the app from, as "name#url;name#url". */
    private var webSites by Pref("web_site_list", "")

    fun initWebSiteDownloadString(sites: String) {
        webSites = sites
    }

    fun getWebSiteListString(): String = webSites

    /** The app's pages on social networks, as "name#url;name#url", and each on its own. */
    private var followUs by Pref("follow_us_list", "")
    private var followUsFb by Pref("follow_us_fb", "")
    private var followUsIg by Pref("follow_us_ig", "")
    private var followUsTwt by Pref("follow_us_twt", "")

    fun initFollowUsString(links: String) {
        followUs = links
    }

    fun getFollowUsListString(): String = followUs

    fun initFollowUsFbString(link: String) {
        followUsFb = link
    }

    fun initFollowIgString(link: String) {
        followUsIg = link
    }

    fun initFollowTwtString(link: String) {
        followUsTwt = link
    }

    /** Sign-in access state of this device: 0 not checked yet, 1 access, 2 no access, 3 rejected. */
    var metaAuthState by Pref("meta_auth_state", 0)

    fun isMetaAuthAccess(): Boolean = metaAuthState == 1

    fun isMetaAuthReject(): Boolean = metaAuthState == 3

    /** The end of a time without ads (ms), such as one a reward gives. */
    var noAdUntil by Pref("no_ad_until", 0L)

    fun checkIsNoAdTime(): Boolean = System.currentTimeMillis() < noAdUntil

    /** How ads show on pages other than the player, as the remote configuration says. */
    fun getAdShowTypeOnOtherPage(): AdShowType =
        AdShowType.valueOf(RemoteConfig.getStringOriginalValue("ad_show_type_other_page", AdShowType.BANNER.name))

    /** Marks an action the user has done once, such as "app_review_dialog". */
    fun setActionFirstDone(action: String) {
        prefs.edit().putBoolean("done_$action", true).apply()
    }

    /** The ad platform: 0 AdMob, 1 Unity Ads. */
    var adPlat by Pref("ad_plat", 0)

    /** The ad unit id of a placement, as the remote configuration gives it, else the fallback. */
    fun getAdUnitId(key: String, fallback: String): String = RemoteConfig.getStringOriginalValue("ad_unit_$key", fallback)

    /** Whether plays on other sites are kept. */
    var needSaveOtherSitesPlay by Pref("save_other_sites_play", false)

    private val activities = ArrayList<Activity>()

    /** The app's open screens, oldest first; the Application keeps the list. */
    @JvmField
    val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun getLastActivity(): Activity? = activities.lastOrNull()

    fun getAllActivity(): List<Activity> = ArrayList(activities)

    /** The field of the avatar upload's answer that holds the image address. */
    fun getImageParseKey(): String = "url"
}
