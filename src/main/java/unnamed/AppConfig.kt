package unnamed

/**
 * The app's settings and state.
 */
object AppConfig {
    /** 1-based positions of the search results at which an ad unit is placed. */
    fun getNativeUnitShowIndex(): List<Int> = listOf(6, 15, 24)
}
