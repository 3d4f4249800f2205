/*
 * Shows the server's video collections as rows of a title and a video count. Tapping a row opens
 * the video player with a Video whose only field set is a tag list holding that collection's
 * title, in mode 1.
 */
package unnamed

import app.host.CommonFragmentActivity
import movie.free.hd.asia.R

/** Collections of videos, one per tag; one opens its tag's videos. */
class CollectionFragment : ListPageFragment<VideoRepository.Collection>() {
    override suspend fun load() = VideoRepository.service.collections()

    override fun title(item: VideoRepository.Collection) = item.title

    override fun info(item: VideoRepository.Collection) = getString(R.string.videos_count, item.count)

    override fun onItemClick(item: VideoRepository.Collection) {
        CommonFragmentActivity.companion.openVideoPlayer(requireContext(), Video(tags = listOf(item.title)), 1)
    }
}
