/*
 * Search results; items is empty unless given.
 */
package unnamed

data class SearchResponse(val items: List<SearchItem> = emptyList())
