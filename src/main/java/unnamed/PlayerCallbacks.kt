package unnamed

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import movie.free.hd.asia.R
import player.control.MetaPosterView
import xyz.doikki.videoplayer.player.VideoView

/** The page behind the player's controls: it gets the clicks on the controls' page buttons, by the button's id. */
fun interface MetaListener {
    fun onMetaClick(view: View)
}

/** A panel of the controls was used: the controls show again. */
fun interface PanelCallback {
    fun onPanelAction()
}

/** Each tick of the loading layer shows the download speed of the video loading. */
class LoadingTicker(private val controller: View) : Consumer<Long> {
    override fun accept(tick: Long) {
        val player = controller.parent?.parent as? VideoView ?: return
        controller.findViewById<TextView>(R.id.xz)?.text = AppGlobals.context.getString(R.string.net_speed, player.tcpSpeed / 1024)
    }
}

/** A tap on the poster starts the video. */
class PosterClickListener(private val poster: View) : View.OnClickListener {
    override fun onClick(v: View) {
        (poster as MetaPosterView).startPlay()
    }
}
