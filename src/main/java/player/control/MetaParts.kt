/*
 * Builds the player's control layers. Each MetaPart subclass is a FrameLayout that may inflate its
 * own layout. It receives a ControlWrapper through attach, and is then told of visibility, play
 * state, player state, progress and lock changes. Subclasses act on the player through that
 * wrapper. Buttons listed in forward calls pass their clicks to one MetaListener set by
 * setMetaListener. Until attach runs, wrapper calls do nothing, and until a listener is set,
 * forwarded clicks are dropped.
 */
package player.control

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import movie.free.hd.asia.R
import unnamed.AppConfig
import unnamed.MetaListener
import unnamed.PanelCallback
import unnamed.PosterClickListener
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A part of the player's controls: its layout over the whole player, following the player's states.
 * The page buttons of a part hand their clicks to the page's MetaListener.
 */
abstract class MetaPart(context: Context, layout: Int) : FrameLayout(context), IControlComponent {
    /**
     * Null until attach. Every use goes through ?. or an early return, so player actions before
     * attach do nothing.
     */
    protected var wrapper: ControlWrapper? = null
    private var metaListener: MetaListener? = null

    /**
     * Runs in the base constructor, before any subclass property initializer. So subclass fields
     * that call findViewById already see the inflated views. A layout of 0 means the part builds
     * its views in code.
     */
    init {
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true)
    }

    fun setMetaListener(listener: MetaListener?) {
        metaListener = listener
    }

    /** The buttons with these ids hand their clicks to the page. */
    protected fun forward(vararg ids: Int) = ids.forEach { id ->
        findViewById<View>(id)?.setOnClickListener { forwardClick(it) }
    }

    /**
     * The listeners set by forward call this, and so does MetaSpeedPanel. metaListener is read at
     * click time, so a listener set after forward ran still gets clicks, and a null one drops
     * them. forward skips ids it cannot find.
     */
    protected fun forwardClick(view: View) {
        metaListener?.onMetaClick(view)
    }

    /**
     * Stores the wrapper that every player action in the subclasses goes through.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        wrapper = controlWrapper
    }

    /**
     * The part is its own component view. The empty overrides below ignore each event, so a
     * subclass overrides only the ones it uses.
     */
    override fun getView(): View = this
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {}
    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}

    /** Shows or hides a view with the controls, with their animation. */
    protected fun View.follow(isVisible: Boolean, anim: Animation?) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space. An animation, if
        // given, plays on both show and hide.
        visibility = if (isVisible) VISIBLE else GONE
        if (anim != null) startAnimation(anim)
    }
}

/** The title bar: back, the video's title, casting, battery and the time. */
class MetaTitleBar(context: Context) : MetaPart(context, R.layout.hy) {
    /**
     * Visibility changes and locking act on this container, not on the part itself.
     */
    private val container = findViewById<View>(R.id.a1_)

    init {
        // Back leaves full screen first when the player is in it. Otherwise it goes to the
        // activity found from the context, and does nothing if none is found.
        findViewById<View>(R.id.d_).setOnClickListener {
            val activity = PlayerUtils.scanForActivity(context)
            if (wrapper?.isFullScreen == true) wrapper?.stopFullScreen() else activity?.onBackPressed()
        }
        forward(R.id.mx)
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.title).text = title
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // The clock is refreshed only when the bar is shown. Shown at 21:05, it keeps reading
        // 21:05 for as long as it stays visible.
        if (isVisible) findViewById<TextView>(R.id.zd).text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        container.follow(isVisible, anim)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Locking hides the bar. Unlocking leaves it hidden until the next onVisibilityChanged
        // shows it.
        container.visibility = if (isLocked) GONE else container.visibility
    }
}

/** The bottom bar: play, seek bar and times, full screen, and the row of the page's buttons. */
class MetaBottomBar(context: Context) : MetaPart(context, R.layout.hz), SeekBar.OnSeekBarChangeListener {
    private val container = findViewById<View>(R.id.dx)
    private val bottomProgress = findViewById<ProgressBar>(R.id.dy)
    private val seekBar = findViewById<SeekBar>(R.id.wm)
    /**
     * True while the user drags the thumb. setProgress skips its updates then, so player ticks do
     * not move the thumb away from the finger.
     */
    private var dragging = false

    /** The last button of the bar: full screen. */
    val trailingView: View = findViewById(R.id.ju)

    init {
        findViewById<View>(R.id.mp).setOnClickListener { wrapper?.togglePlay() }
        trailingView.setOnClickListener { wrapper?.toggleFullScreen(PlayerUtils.scanForActivity(context)) }
        seekBar.setOnSeekBarChangeListener(this)
        // These seven ids go to the page's listener. forward skips any id missing from layout hz.
        forward(R.id.a34, R.id.a38, R.id.a2i, R.id.a31, R.id.fd, R.id.x2, R.id.tj)
    }

    /**
     * Shows the full bar at once, without animation, and hides the thin progress line.
     */
    fun show() {
        container.visibility = VISIBLE
        bottomProgress.visibility = GONE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        container.follow(isVisible, anim)
        // The thin line shows only while the controls are hidden and AppConfig.showBottomProgress
        // is on.
        bottomProgress.visibility = if (isVisible || !AppConfig.showBottomProgress) GONE else VISIBLE
    }

    override fun onPlayStateChanged(playState: Int) {
        findViewById<View>(R.id.mp).isSelected = wrapper?.isPlaying == true
        when (playState) {
            // Idle or completed hides the whole part, not just the container, and resets both bars
            // to 0 for the next playback.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                visibility = GONE
                bottomProgress.progress = 0
                seekBar.progress = 0
            }
            VideoView.STATE_PLAYING -> {
                visibility = VISIBLE
                // Restarts the wrapper's progress ticks that feed setProgress.
                wrapper?.startProgress()
            }
            // Paused keeps the part visible. Any state not listed leaves its visibility unchanged.
            VideoView.STATE_PAUSED -> visibility = VISIBLE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        trailingView.isSelected = playerState == VideoView.PLAYER_FULL_SCREEN
    }

    override fun setProgress(duration: Int, position: Int) {
        if (dragging) return
        // A duration of 0 or less leaves both bars as they are, though the time labels still
        // update.
        if (duration > 0) {
            // Uses double math and truncates. For example, position 30000, duration 120000 and max
            // 1000 give 0.25 × 1000 = 250.
            seekBar.progress = (position * 1.0 / duration * seekBar.max).toInt()
            bottomProgress.progress = seekBar.progress
        }
        // a1r shows the total time and gu the current time.
        findViewById<TextView>(R.id.a1r).text = PlayerUtils.stringForTime(duration)
        findViewById<TextView>(R.id.gu).text = PlayerUtils.stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        if (isLocked) container.visibility = GONE
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val wrapper = wrapper ?: return
        // Only user drags update gu, which previews the time under the thumb. For example,
        // duration 120000, progress 250 and max 1000 give 30000.
        if (fromUser) findViewById<TextView>(R.id.gu).text = PlayerUtils.stringForTime((wrapper.duration * progress / seekBar.max).toInt())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops the progress ticks and the controls' fade-out, so neither the thumb nor the bar
        // changes under the finger.
        dragging = true
        wrapper?.stopProgress()
        wrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val wrapper = wrapper ?: return
        // Seeks to the same fraction as the preview. dragging is cleared only after the seek is
        // asked for, and then the ticks and the fade-out resume.
        wrapper.seekTo(wrapper.duration * seekBar.progress / seekBar.max)
        dragging = false
        wrapper.startProgress()
        wrapper.startFadeOut()
    }
}

/** The speed button at the side, with the speed it plays at; locked, it stays shown without the controls. */
class MetaSpeedPanel(context: Context, private val callback: PanelCallback) : MetaPart(context, 0) {
    /**
     * While true, onVisibilityChanged leaves the button as it is, whatever the controls do.
     */
    var locked = false

    /**
     * Built in code because this part inflates no layout. It starts GONE and follows the controls.
     * The padding is in pixels.
     */
    val speedText: TextView = TextView(context).apply {
        setText(R.string.speed_1x)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundResource(R.drawable.dkplayer_shape_back_bg)
        setPadding(24, 12, 24, 12)
        // xy is the id the page's listener sees on the forwarded view.
        id = R.id.xy
        visibility = GONE
    }

    /**
     * The same object as speedText, under a second name.
     */
    val speedButton: View = speedText

    init {
        // Sits at the end edge, vertically centered, at its own size.
        addView(speedText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        speedButton.setOnClickListener {
            // The panel callback runs before the page's listener sees the click.
            callback.onPanelAction()
            forwardClick(it)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (!locked) speedButton.follow(isVisible, anim)
    }
}

/** The live bar: play, reload the stream, the other streams and full screen. */
class MetaLivePanel(context: Context) : MetaPart(context, R.layout.hu) {
    /**
     * Uses the same container id dx as the bottom bar, but inside layout hu.
     */
    private val container = findViewById<View>(R.id.dx)

    init {
        findViewById<View>(R.id.mp).setOnClickListener { wrapper?.togglePlay() }
        // mq replays with true, while the error tip's retry passes false.
        findViewById<View>(R.id.mq).setOnClickListener { wrapper?.replay(true) }
        findViewById<View>(R.id.ju).setOnClickListener { wrapper?.toggleFullScreen(PlayerUtils.scanForActivity(context)) }
        // Only a38 goes to the page's listener.
        forward(R.id.a38)
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) = container.follow(isVisible, anim)

    override fun onPlayStateChanged(playState: Int) {
        // mp is selected while the wrapper reports playing. No other play-state handling happens
        // here.
        findViewById<View>(R.id.mp).isSelected = wrapper?.isPlaying == true
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Locking hides the bar. Unlocking waits for the next onVisibilityChanged.
        if (isLocked) container.visibility = GONE
    }
}

/** The poster over the player until the video plays; its button starts it. */
class MetaPosterView(context: Context) : MetaPart(context, R.layout.hx) {
    init {
        // yp's clicks go to a PosterClickListener built with this part.
        findViewById<View>(R.id.yp).setOnClickListener(PosterClickListener(this))
        findViewById<View>(R.id.yw).setOnClickListener {
            // Hides s5 before asking the wrapper to start. Without a wrapper, the start does
            // nothing.
            findViewById<View>(R.id.s5).visibility = GONE
            startPlay()
        }
    }

    /**
     * Starts playback as the yw button does, but leaves s5 as it is.
     */
    fun startPlay() {
        wrapper?.start()
    }

    override fun onPlayStateChanged(playState: Int) {
        // Shown in idle and in START_ABORT, hidden in every other state. For example,
        // STATE_START_ABORT shows the part and s5 but hides yp.
        visibility = if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_START_ABORT) VISIBLE else GONE
        if (playState == VideoView.STATE_START_ABORT) findViewById<View>(R.id.s5).visibility = VISIBLE
        findViewById<ImageView>(R.id.yp).visibility = if (playState == VideoView.STATE_IDLE) VISIBLE else GONE
    }
}

/** The tip over the player when the video fails to play, with its retry. */
class MetaLiveTip(context: Context) : MetaPart(context, R.layout.ht) {
    init {
        // Hidden until an error state arrives.
        visibility = GONE
        findViewById<View>(R.id.yw).setOnClickListener {
            // Hides itself at once rather than waiting for the next play state.
            visibility = GONE
            wrapper?.replay(false)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // Any state other than STATE_ERROR hides it, so a retry that plays clears the tip.
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
    }
}

/** The "2x" shown while a long press plays the video at double speed. */
class MetaSpeedOverlay(context: Context) : MetaPart(context, R.layout.hv) {
    init {
        // Starts hidden, and no override here changes that. The text is added on top of layout hv,
        // centered at the top.
        visibility = GONE
        addView(TextView(context).apply {
            setText(R.string.speed_2x)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.dkplayer_shape_back_bg)
            setPadding(24, 12, 24, 12)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }
}

/** The menu panel of the controls: it holds no entries. */
class MetaMenuPanel(context: Context) : MetaPart(context, 0)

/** The program guide bar of the controls: no source gives a guide. */
class MetaEpgBar(context: Context) : MetaPart(context, 0)
