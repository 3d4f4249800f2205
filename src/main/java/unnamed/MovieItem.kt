package unnamed

/** A movie card of the search grid. */
data class MovieItem(val id: String? = null, val title: String? = null, val image: String? = null, val year: String? = null)
