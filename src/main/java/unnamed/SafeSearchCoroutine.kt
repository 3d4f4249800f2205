/*
 * Runs a UI refresh on the fragment's lifecycleScope on the Main dispatcher and then shows the
 * fragment's empty view when the adapter has no data. invoke returns at once without waiting for
 * the launched work.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SafeSearchCoroutine(
    private val keyword: String,
    private val fragment: DoubanDetailFragment,
) {

    operator fun invoke() {
        Timber.d(keyword)
        // The launched work is tied to the fragment's lifecycle.
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                Timber.d(keyword)
                fragment.refreshUi()
                // Show the empty view when the search left the list without items
                if (fragment.mCommonAdapter.data.isEmpty()) {
                    fragment.mCommonAdapter.setEmptyView(fragment.emptyView)
                }
            }
        }
    }
}
