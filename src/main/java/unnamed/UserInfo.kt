package unnamed

/** A user's account: mobile, VIP level, VIP expiry (seconds) and how often the app was opened. */
data class UserInfo(var mobile: String? = null, var vip: Int = 0, var vipTime: Long = 0, var openNum: Long? = null)
