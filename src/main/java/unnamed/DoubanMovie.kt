package unnamed

/** A movie of the Douban catalogue. */
data class DoubanMovie(val id: String? = null, val title: String? = null)
