package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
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
        EventBus.getDefault().post(UserUpdateEvent())
    }

    fun logout() {
        prefs.edit().remove("app_user").remove("passwd").apply()
        EventBus.getDefault().post(UserUpdateEvent())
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

    /** Whether the app's language (the one picked, else the device's) is one of those. */
    fun isAuthLanguage(): Boolean {
        val code = AppGlobals.context.resources.getStringArray(R.array.language_codes).getOrNull(language)
        return (code ?: java.util.Locale.getDefault().language) in authLanguages.split("\n")
    }

    private var shareUrlText by Pref("share_url_text", "")

    /** The last copied text that was checked for a shared link. */
    var checkedShareText by Pref("checked_share_text", "")

    /** A copied text that may hold a shared link, kept until it is handled: reading it takes it. */
    fun getMShareUrlText(): String? = shareUrlText.ifBlank { null }.also { shareUrlText = "" }

    fun setMShareUrlText(text: String) {
        shareUrlText = text
    }

    /** Whether the one-time view (a guide or a notice) was shown. */
    fun getSetupViewShowed(name: String): Boolean = prefs.getBoolean("setup_view_$name", false)

    fun setSetupViewShowed(name: String) {
        prefs.edit().putBoolean("setup_view_$name", true).apply()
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

    /** Sign-in access state of this device: 0 not checked yet, 1 access, 2 no access, 3 no access and rejected. */
    var metaAuthState by Pref("meta_auth_state", 0)

    fun isMetaAuthAccess(): Boolean = metaAuthState == 1

    fun isMetaAuthReject(): Boolean = metaAuthState == 3

    fun isMetaAuthNoAccess(): Boolean = metaAuthState >= 2

    /** The end of a time without ads (ms), such as one a reward gives. */
    var noAdUntil by Pref("no_ad_until", 0L)

    fun checkIsNoAdTime(): Boolean = System.currentTimeMillis() < noAdUntil

    /** How ads show on pages other than the player, as the remote configuration says. */
    fun getAdShowTypeOnOtherPage(): AdShowType =
        AdShowType.valueOf(RemoteConfig.getStringOriginalValue("ad_show_type_other_page", AdShowType.BANNER.name))

    /** How the loading layer of the player shows its ad, as the remote configuration says. */
    val adShowTypeOnLoading: AdShowType
        get() = AdShowType.valueOf(RemoteConfig.getStringOriginalValue("ad_show_type_loading", AdShowType.NATIVE.name))

    /** The remove-ad offer shows at most once an hour, and not while ads are off. */
    private var removeAdShownAt by Pref("remove_ad_shown_at", 0L)

    val needShowRemoveAd: Boolean get() = !checkIsNoAdTime() && System.currentTimeMillis() - removeAdShownAt > 3_600_000

    fun setShowRemoveAdTime() {
        removeAdShownAt = System.currentTimeMillis()
    }

    /** The player's settings: play the next episode when one ends, show the bottom progress, turn with the sensor, speed. */
    var switchPlayAuto by Pref("switch_play_auto", true)
    var showBottomProgress by Pref("show_bottom_progress", true)
    var sensorProgress by Pref("sensor_progress", false)
    var playSpeed by Pref("play_speed", 1.0f)

    /** The stored VIP check: a permanent VIP, or a VIP time still to come. */
    fun isVip(): Boolean = isForeverVip() || getVipTime() * 1000 > System.currentTimeMillis()

    /** The downloads: merge an .m3u8 into an .mp4 when done, the folder (0 external files, 1 cache). */
    var downloadedVideoIsMerge by Pref("downloaded_video_is_merge", false)
    var videoDownloadCacheDirType by Pref("video_download_cache_dir_type", 0)

    /** Whether the download engine runs now, and the status text of each download it ran. */
    @Volatile
    var mStartedDownloadWorker = false
    val downloadStatus = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun getDownloadStatus(key: String): String = downloadStatus[key] ?: AppGlobals.context.getString(R.string.wait_download)

    /** The module of a video source. */
    fun getSource(id: Long): BaseModule = (AppGlobals.context as AppBase).getModuleProvider().getModule(id)

    /** The movie sources (group 0), in the Application's order. */
    fun getMovieTypeList(): List<Long> = (AppGlobals.context as AppBase).descriptors.filter { it.group == 0 }.map { it.id }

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

    private fun remote(key: String, default: String) = RemoteConfig.getStringOriginalValue(key, default)

    /** The title of a setting row, by its index. */
    fun getSettingTitle(index: Int): String = AppGlobals.context.resources.getStringArray(R.array.s)[index]

    fun getAppHelperUrl(): String? = remote("help_url", "")

    fun getAppAboutUsHtml(): String = remote("about_html", AppGlobals.context.getString(R.string.about_html))

    fun getTgGroup(): String = remote("tg_group", "https://t.me/")

    /** The app's web site; with ref, the address the invite links point at. */
    @JvmOverloads
    fun getAppWebSite(ref: Boolean = false): String =
        remote(if (ref) "web_site_ref" else "web_site", "https://play.google.com/store/apps/details?id=" + AppGlobals.context.packageName)

    fun getAppShareUrl(): String = getAppWebSite(true)

    val shareTitleString: String get() = remote("share_title", AppGlobals.context.getString(R.string.app_name))
    val shareInfoString: String get() = remote("share_info", "")

    fun getChannelName(): String? = remote("channel", "")

    fun isChinaMode(): Boolean = java.util.Locale.getDefault().language == "zh"

    fun getMShowVipAfterNewUserDay(): Int = remote("show_vip_after_days", "0").toInt()

    fun getSettingShowGreen(): Boolean = remote("show_green", "true").toBoolean()

    fun getOnlyFeatureAndCatalogList(): List<String> = remote("only_feature_catalog", "").split(',').filter { it.isNotBlank() }

    /** The free VIP promotion's end (ms), and the referrals VIP takes after it. */
    fun getVipFreeDate(): Long = remote("vip_free_date", "0").toLong()

    fun getCurrentVipReferCount(): Int = remote("vip_refer_count", "10").toInt()

    /** The newest version code the server knows; a newer one than this app's is announced. */
    var newestVersion by Pref("newest_version_code", 0)

    fun getNewestVersionCode(): Int = newestVersion

    /** Keeps the newest version code the server reports and tells the pages that show it. */
    fun setNewestVersionCode(code: Int) {
        newestVersion = code
        EventBus.getDefault().post(NewVersionEvent())
    }

    /** The app's language: the position in the list R.array.h, or -1 for the device's. */
    var language by Pref("language", -1)

    /** Green mode hides the VIP offers: showVip is off while it is on. */
    private var vipShown by Pref("show_vip", true)

    fun getShowVip(): Boolean = vipShown

    val showVip: Boolean
        @JvmName("showVipValue") get() = vipShown

    fun setShowVip(show: Boolean) {
        vipShown = show
    }

    private var coins by Pref("coin", 0)

    fun getCoin(): Int = coins

    fun setCoin(coin: Int) {
        coins = coin
    }

    /** In no-access mode a share earns a coin. */
    fun addAuthCoin() {
        coins += 1
    }

    /** Where the app's downloads (the update's APK) are served: the app's server. */
    val appOutUrlRsA: String get() = DomainModule.currentServer

    /** The day (yyyy-MM-dd) this device was last registered with the server. */
    var registerDay by Pref("device_register_day", "")

    fun getDeviceRegisterDay(): String? = registerDay

    private var referCode by Pref("my_refer_code", "")
    private var referCount by Pref("my_refer_count", 0)

    fun getMyReferCode(): String? = referCode

    fun setMyReferCode(code: String) {
        referCode = code
    }

    val inviteCode: String get() = referCode

    fun getMyReferCount(): Int = referCount

    fun setMyReferCount(count: Int) {
        referCount = count
    }

    /** Grants (or takes back) the permanent VIP. */
    fun isForeverVip(forever: Boolean) {
        prefs.edit().putBoolean("forever_vip", forever).apply()
        EventBus.getDefault().post(VipEvent())
    }

    fun getLoginStatus(): Boolean = isLogined

    /** The day (yyyy-MM-dd) of the last daily sign-in for coins. */
    var signDay by Pref("sign_day", "")

    fun isSignToday(): Boolean = signDay == DateUtil.getDateFormat().format(java.util.Date())

    private var openCount by Pref("remote_app_open_count", 0)

    fun getRemoteAppOpenCount(): Int = openCount

    fun setRemoteAppOpenCount(count: Int) {
        openCount = count
    }

    /** This device's account is active on the server. */
    var userActiveJhm by Pref("user_active", false)

    fun setUserActiveJhm() {
        userActiveJhm = true
    }

    /** The app's RSA public key (Base64 X.509): the server's texts for the app are sealed with its pair. */
    fun getAppPublicKey(): String = AppGlobals.context.getString(R.string.app_public_key)
}

// Kotlin code reads these flags as properties.
val AppConfig.isMetaAuthAccess: Boolean get() = isMetaAuthAccess()
val AppConfig.isMetaAuthReject: Boolean get() = isMetaAuthReject()
val AppConfig.lastActivity: android.app.Activity? get() = getLastActivity()
