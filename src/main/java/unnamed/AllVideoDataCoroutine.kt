/*
 * Loads a live-detail page's videos by fetching each entry of fragment.mVideo from its configured
 * source and binding the returned media lists to the fragment. The first fetched result sets the
 * detail title and switches to the success state. If a fetch throws, the flow shows an error state
 * with a retry snackbar, and retry runs the whole sequence again.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.popup.NoDoubleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import timber.log.Timber

class AllVideoDataCoroutine(private val fragment: LiveDetailFragment) {
    /**
     * Returns once the flow is launched, because launchIn does not wait for collection to finish.
     */
    suspend fun run() {
        fragment.lifecycleScope.launch {
            fragment.loadState(loadStateUpdater)
        }
        fragment.loadLiveDetail()
        // Number of videos loaded so far; only the first one sets the title
        var count = 0
        withContext(Dispatchers.IO) {
            // Videos are fetched one at a time, in list order.
            fragment.mVideo.asFlow().map {
                v ->
                VideoSourceRepository.fetchVideo(AppConfig.getSource(v.source), v)
            }.catch {
                Timber.d("$it")
                withContext(Dispatchers.Main) {
                    fragment.lifecycleScope.launch {
                        fragment.loadState(loadErrorState)
                    }
                    fragment.binding.playTips.text =
                        AppGlobals.context.getString(R.string.video_detail_error_tips)
                    fragment.snackbar?.setAction(R.string.retry, object : NoDoubleClickListener {
                        override fun onNoDoubleClick(v: View) {
                            fragment.lifecycleScope.launch {
                                // Retry starts a fresh instance, which repeats the loading state
                                // and the detail load.
                                AllVideoDataCoroutine(fragment).run()
                            }
                            fragment.snackbar?.dismiss()
                        }
                    })
                    fragment.snackbar?.show()
                }
            }.onEach {
                Timber.d("${it.source} $it")
                // A result with null medias is not bound, but it still counts toward the
                // first-result check below.
                it.medias?.let { medias ->
                    fragment.lifecycleScope.launch {
                        fragment.bindMedias(medias, it)
                    }
                }
                withContext(Dispatchers.Main) {
                    // With three results, only the first sets the title and success state, and
                    // count ends at 3.
                    if (count == 0) {
                        fragment.binding.detailTitle.text = it.title
                        fragment.lifecycleScope.launch {
                            fragment.loadState(loadSuccessState)
                        }
                    }
                    count++
                }
            }.flowOn(Dispatchers.IO).launchIn(fragment.lifecycleScope)
        }

    }
}
