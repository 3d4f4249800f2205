package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList

/** A source page's list gets the source's videos (the source's search with no text). */
class SourceVideosJob(private val adapter: SourceAdapter, private val source: Long, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.setList(AppConfig.getSource(source).search(1, "").catch { timber.log.Timber.d(it) }.toList())
    }
}
