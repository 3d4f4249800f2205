package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coming back to a movie list shows its movies again as they are now. */
class RefreshCoroutine(private val fragment: MovieHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Fills the ad slot at a list position when an ad unit is ready (the ad stand-ins never fill). */
class PageLoadCoroutine(private val position: Int, private val fragment: MovieHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdManager.isAdAvailable()) {
            withContext(Dispatchers.Main) { fragment.adapter.addData(minOf(position, fragment.adapter.data.size), MovieItem()) }
        }
    }
}
