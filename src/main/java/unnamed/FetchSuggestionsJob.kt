/*
 * Advances the shared page counter, searches that page, appends its titles to the shared list and
 * shows the whole list in the search bar on the main thread.
 */
package unnamed

import app.host.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Fetches the next page of titles found for the typed text and offers them as suggestions. */
class FetchSuggestionsJob(
    private val activity: SearchActivity, private val text: String,
    private val pageIndex: Ref.IntRef, private val suggests: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter moves before the search, so on the next run a failed page is skipped, not
        // retried.
        pageIndex.element++
        val found = try {
            ServiceLocator.imdbRepository.search(text, pageIndex.element).items
        } catch (e: Exception) {
            return
        }
        found.mapNotNullTo(suggests) { it.title }
        withContext(Dispatchers.Main) { activity.binding.searchBar.updateLastSuggestions(suggests) }
    }
}
