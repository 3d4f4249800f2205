/*
 * Home list section: layout, title, items and right-hand entry.
 */
package unnamed

data class HomeList(
    val data: HomeListData,
    val layout: String,
    val list: List<HomeItem>,
    val right: HomeRight,
    val title: String
)
