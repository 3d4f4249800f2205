package af.player.pip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import xyz.doikki.videoplayer.player.VideoView

/**
 * The floating window: the playing video moves out of its page into a FloatView over the other
 * windows, and back to its place when the window stops (a tap on its video, or its page ending).
 */
object PipManager {
    private var floatView: FloatView? = null
    private var home: ViewGroup? = null
    private var homeParams: ViewGroup.LayoutParams? = null

    val isFloating get() = floatView != null

    /** Without the overlay permission, asks for it and returns false; else floats the video. */
    fun startFloatWindow(activity: Activity, video: VideoView): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return false
        }
        stopFloatWindow()
        val window = FloatView(activity)
        home = video.parent as ViewGroup
        homeParams = video.layoutParams
        home!!.removeView(video)
        window.addView(video, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        video.setOnClickListener { stopFloatWindow() }
        window.windowManager.addView(window, window.layoutParams)
        floatView = window
        return true
    }

    /** Removes the floating window; its video goes back to its page. */
    fun stopFloatWindow() {
        val window = floatView ?: return
        floatView = null
        val video = window.getChildAt(0)
        video.setOnClickListener(null)
        video.isClickable = false
        window.removeView(video)
        window.windowManager.removeView(window)
        home?.addView(video, homeParams)
        home = null
    }
}
