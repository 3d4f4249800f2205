package unnamed

/** A user's account: mobile, VIP level and VIP expiry (seconds). */
data class UserInfo(var mobile: String? = null, var vip: Int = 0, var vipTime: Long = 0)
