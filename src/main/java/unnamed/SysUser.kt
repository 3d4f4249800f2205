package unnamed

/** A user's profile: nickname and avatar. */
data class SysUser(var realname: String? = null, var avatar: String? = null)
