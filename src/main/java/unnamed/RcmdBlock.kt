/*
 * Recommendation block: a column count and a list of items.
 */
package unnamed

data class RcmdBlock(
    val _vod: String,
    val cols: Int,
    val data: List<RcmdItem>
)
