package unnamed

/** A movie web site the app keeps: its name, address, group, tag, status (1 works, 0 failed) and time. */
data class MovieSite(
    val name: String = "", val url: String = "", val group: String = "", val tag: String = "",
    val status: Int = 1, val time: Long = 0
)
