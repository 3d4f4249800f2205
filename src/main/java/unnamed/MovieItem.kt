package unnamed

/** A movie of the app's grids. */
data class MovieItem(val id: String? = null, val title: String? = null, val image: String? = null, val year: String? = null)
