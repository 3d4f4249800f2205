package unnamed

import io.reactivex.rxjava3.functions.Consumer
import player.control.PlayerControlView

/** The ad of a feed page; no ad is ever served here. */
class AdData

/** The feed's page: the actions of its overlay. */
interface TikTokListener {
    /** 0 the channel, 1 like, 2 the movie panel, 3 the floating window, 4 add, 5 download, 7 the play list. */
    fun onAction(action: Int, video: Video?)
    fun onSpeedClick()
    fun onAdAction(data: AdData?)
    fun onAdActionClick(data: AdData?) = onAdAction(data)
    fun next()
}

/** Four seconds after a video plays, its movie panel folds to its small picture, if it still shows that video. */
class VideoTimerCallback(private val view: PlayerControlView, private val id: String?) : Consumer<Long> {
    override fun accept(tick: Long) {
        if (view.video?.id == id) {
            view.movieBackground.visibility = android.view.View.GONE
            view.movieBackgroundSmall.visibility = android.view.View.VISIBLE
        }
    }
}
