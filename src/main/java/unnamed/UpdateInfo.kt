package unnamed

/** An update check: whether the user asked for it, and whether "no update" is told too. */
data class UpdateInfo(val manual: Boolean = false, val noNeedUpdateShowToast: Boolean = false)
