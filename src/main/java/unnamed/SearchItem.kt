package unnamed

/** A found title; MovieItem has the same fields. */
data class SearchItem(val id: String? = null, val title: String? = null, val image: String? = null, val year: String? = null)
