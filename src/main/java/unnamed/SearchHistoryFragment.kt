/*
 * A list page of stored search terms, each shown as its own title. Tapping one opens the common
 * host activity as type 24, carrying the term.
 */
package unnamed

import android.content.Intent
import app.host.CommonFragmentActivity

/** Past searches; one opens its results again. */
class SearchHistoryFragment : ListPageFragment<String>() {
    /**
     * Runs inside the page's suspend load.
     */
    override suspend fun load() = FavoriteStore.getSearchHistory()

    override fun title(item: String) = item

    override fun onItemClick(item: String) {
        startActivity(Intent(requireContext(), CommonFragmentActivity::class.java).putExtra("type", 24).putExtra("search", item))
    }
}
