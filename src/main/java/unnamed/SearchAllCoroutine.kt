/*
 * Searches each movie source in turn, in the order AppConfig.getMovieTypeList gives, for videos
 * whose normalized title equals the query. A failing source is only logged, so the remaining
 * sources still run. When the combined flow ends, the fragment is told that the search finished.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchAllCoroutine(val query: String, val fragment: TvCatalogDetailFragment, val excludeId: String) {
    
    suspend fun searchAll() {
        val sourceList = ArrayList<Long>().apply {
            addAll(AppConfig.getMovieTypeList())
        }
        
        // 对每个影视源进行搜索，单个源出错只记录日志
        (
            sourceList.asFlow().flatMapConcat { sourceId: Long -> MovieSourceSearch(query).flow(sourceId) }
                .onCompletion { SearchCompletion(fragment).complete() }
        ).collect(SearchResultCollector(excludeId, query, fragment))
    }
    
    class MovieSourceSearch(private val query: String) {
        fun flow(sourceId: Long): Flow<Video> {
            Timber.d("搜索源: ${AppConfig.getSourceText(sourceId)}")
            // catch handles only errors from this source's search flow. It ends that source's
            // stream without failing the sources after it.
            return AppConfig.getSource(sourceId).search(1, query)
                .catch { SearchErrorLogger(it).log() }
        }
    }
    
    class SearchResultCollector(
        private val excludeId: String,
        private val query: String,
        private val fragment: TvCatalogDetailFragment
    ) : FlowCollector<Video> {
        override suspend fun emit(value: Video) {
            val video = value
            // Source and id are joined without a separator, so source 3 with id 45 gives "345",
            // which is then compared with excludeId.
            val sameId = "${video.source}${video.id}"
            val videoTitleWithoutKeywords = LinkUtils.normalizeTitle(video.title)
            
            // * 如果视频name等于搜索框输入的字符且不是当前视频才进行处理
            if (sameId != excludeId && videoTitleWithoutKeywords == query) {
                Timber.d(video.toString())
                // This mutable box, starting at -1, goes to both the launched add action and the
                // detail collector, so both work on the same value.
                val isFull = Ref.IntRef().also { it.element = -1 }
                
                // The action is launched rather than called, so emit goes on to the detail load
                // without waiting for it. That load is collected inside emit, so the next search
                // result waits until it finishes.
                fragment.lifecycleScope.launch {
                    AddSearchResultAction(video, fragment, isFull).run()
                }
                // * 获取该视频的详情数据并交给结果收集器
                (
                    AppConfig.getSource(video.source).loadDetail(video, null)
                        .catch { SearchErrorLogger(it).log() }
                ).collect(CatalogResultCollector(fragment, isFull, video))
            } else {
                Timber.d(video.title)
            }
        }
    }
    
    /**
     * onCompletion calls this on normal end, on failure or on cancellation, so the fragment's
     * finish hook also runs when the search stops early.
     */
    class SearchCompletion(private val fragment: TvCatalogDetailFragment) {
        fun complete() {
            Timber.d("All sources searched.")
            fragment.lifecycleScope.launch {
                RefreshCatalogAction(fragment).run()
            }
        }
    }
    
    class SearchErrorLogger(private val error: Throwable) {
        fun log() {
            Timber.d(error.toString())
        }
    }
    
    class RefreshCatalogAction(private val fragment: TvCatalogDetailFragment) {
        fun run() {
            fragment.onSearchFinished()
        }
    }
}
