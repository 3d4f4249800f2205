package unnamed

import ggg.dd.databinding.FragmentYouguoVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the current page of the channel's videos (tag: false) or the tag's videos (tag: true) and
 * shows it: the items, the end of the list, or the error state.
 */
open class VideoPageLoadTask @JvmOverloads constructor(
    private val fragment: VideoListFragment, private val refresh: Boolean, private val tag: Boolean = false
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val video = fragment.video ?: return
        val page = fragment.page
        val items = try {
            if (tag) VideoRepository.service.tagVideos(video.tags.firstOrNull(), page)
            else VideoRepository.service.channelVideos(video.channel?.title, page)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                (fragment.binding as FragmentYouguoVideoBinding).refreshLayout.isRefreshing = false
                if (refresh) fragment.statusLayoutManager.showErrorLayout()
                else fragment.mAdapter.loadMoreModule.loadMoreFail()
            }
            return
        }
        withContext(Dispatchers.Main) {
            if (items.isNotEmpty()) fragment.statusLayoutManager.showSuccessLayout()
            items.forEach { VideoListFragment.addItemToAdapter(fragment, it) }
            VideoListFragment.onLoadFinished(fragment, refresh)
            val loadMore = fragment.mAdapter.loadMoreModule
            if (items.size < 20 && loadMore.isEnableLoadMore) {
                loadMore.loadMoreEnd()
            } else if (refresh) {
                // whether the new first page fills the list decides if scrolling loads more
                loadMore.checkDisableLoadMoreIfNotFullPage()
            }
        }
    }
}
