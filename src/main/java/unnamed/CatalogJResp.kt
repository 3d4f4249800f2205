/*
 * Holds a response code and a list of catalog items.
 */
package unnamed

data class CatalogJResp(val code: String, val `data`: List<CatalogItem>)
