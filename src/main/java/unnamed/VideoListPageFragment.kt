package unnamed

import app.host.CommonFragmentActivity

/** A list page of videos; one opens the way the app opens a video. */
abstract class VideoListPageFragment : ListPageFragment<Video>() {
    override fun title(item: Video) = item.title

    override fun info(item: Video) = item.sourceName

    override fun onItemClick(item: Video) {
        CommonFragmentActivity.companion.openMovieDetail(requireContext(), item)
    }
}

/** Videos the server recommends. */
class RecommendFragment : VideoListPageFragment() {
    override suspend fun load() = VideoRepository.service.recommendations()
}

/** The videos kept as favourites. */
class FavoriteFragment : VideoListPageFragment() {
    override suspend fun load() = FavoriteStore.getVideos(false)
}

/** The videos watched. */
class HistoryFragment : VideoListPageFragment() {
    override suspend fun load() = FavoriteStore.getVideos(true)
}
