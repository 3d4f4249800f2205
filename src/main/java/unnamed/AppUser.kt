package unnamed

/** The signed-in user, as the server answers a sign-in. */
data class AppUser(var user: UserInfo? = null, var sysUser: SysUser? = null)
