package unnamed

import android.content.Context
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

    fun getMNewPid(): String = prefs.getString("new_pid", "")!!

    /** The field of the avatar upload's answer that holds the image address. */
    fun getImageParseKey(): String = "url"
}
