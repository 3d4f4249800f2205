package unnamed

import movie.free.hd.asia.R

/**
 * The app's settings and state.
 */
object AppConfig {
    /** Cover addresses that are not shown. */
    @JvmField
    val noShowPicList: Collection<String> = emptySet()

    /** 1-based positions of the search results at which an ad unit is placed. */
    fun getNativeUnitShowIndex(): List<Int> = listOf(6, 15, 24)

    /** The name of a video source, shown on its cards. */
    fun getSourceText(source: Long): String = AppGlobals.context.getString(R.string.source_name, source)
}
