package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads whether the video's channel is followed (toggle: false), or toggles it (toggle: true), and
 * shows the state in the menu.
 */
open class FollowStateTask @JvmOverloads constructor(private val fragment: VideoListFragment, private val toggle: Boolean = false) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = fragment.video?.channel?.title
        val state = try {
            if (toggle) VideoRepository.service.toggleFollow(channel) else VideoRepository.service.followState(channel)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { ToastUtils.show(fragment.getString(movie.free.hd.asia.R.string.net_error)) }
            return
        }
        withContext(Dispatchers.Main) {
            fragment.followed = state.followed
            fragment.activity?.invalidateOptionsMenu()
        }
    }
}
