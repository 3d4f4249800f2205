package unnamed

import android.view.View
import app.host.DownloadPlayActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.interfaces.OnSelectListener
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.util.TimerTask

// The download player's helpers.

/** The page behind the player's controls of the download player: their clicks go to its buttons' handler. */
class ControllerCallback(private val activity: DownloadPlayActivity) : MetaListener {
    override fun onMetaClick(view: View) = activity.onNoDoubleClick(view)
}

/** Resumes a download at its stored position, and plays the next one when one ends. */
class PlayerStateListener(private val activity: DownloadPlayActivity) : BaseVideoView.SimpleOnStateChangeListener() {
    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYING && activity.hasResumePosition) {
            activity.hasResumePosition = false
            if (activity.playDuration > 0) activity.binding.detailPlayer.seekTo(activity.playDuration)
        }
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) DownloadPlayActivity.playNextVideo(activity)
    }
}

/** Saves the position of the download playing. */
class PositionSaveCallback(private val activity: DownloadPlayActivity) : Runnable {
    override fun run() {
        val player = activity.binding.detailPlayer
        if (player.isPlaying) activity.savePlayPosition(activity.adapter.data[activity.adapter.selectedIndex], player.currentPosition)
    }
}

/** The timer's save of the position, run on the main thread. */
class PositionSaveTask(private val activity: DownloadPlayActivity, private val callback: Runnable) : TimerTask() {
    override fun run() = activity.runOnUiThread(callback)
}

/** A download of the grid plays; the case picks the page. */
class ItemClickCallback(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 6) with(owner as DownloadPlayActivity) {
            playVideoAt(position)
            this.adapter.updateSelection(position)
        }
    }
}

/** How the picture fills the player. */
enum class ScreenScaleType(val value: Int) { DEFAULT(0), RATIO_16_9(1), RATIO_4_3(2), MATCH_PARENT(3), ORIGINAL(4), CENTER_CROP(5) }

/**
 * A speed chosen: by its index and label in the player's settings sheet, or picked from the
 * download player's speed list, which then plays at it.
 */
open class SpeedSelectListener(private val owner: Any? = null, private val anchor: View? = null) : OnSelectListener {
    open fun onSpeedSelected(index: Int, speed: String) {}

    override fun onSelect(position: Int, text: String) {
        (owner as? DownloadPlayActivity)?.let {
            it.playbackSpeed = text.toFloat()
            it.updateSpeedText(text)
        }
    }
}
