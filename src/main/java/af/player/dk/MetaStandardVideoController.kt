/*
 * Drives a video player's on-screen controls on top of a gesture-aware base controller:
 * setupControls builds the overlay components for one stream, and the base class then feeds
 * play-state and player-state callbacks into this class. Play states switch a loading layer, with
 * an optional ad area, on and off. Showing the layer starts a 500 ms ticker whose subscriptions
 * stay in compositeDisposable until hideAdLayer clears them, and the isBuffering flag links the
 * buffering and buffered states so the layer stays up across a buffering spell. Gestures add a 2x
 * speed boost on long press, cancelled by a single tap, and play/pause on double tap; the lock
 * button toggles the wrapper's lock.
 */
package af.player.dk

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.popup.NoDoubleClickListener
import com.bumptech.glide.Glide
import movie.free.hd.asia.R
import player.control.MetaBottomBar
import player.control.MetaEpgBar
import player.control.MetaLivePanel
import player.control.MetaLiveTip
import player.control.MetaMenuPanel
import player.control.MetaPosterView
import player.control.MetaSpeedOverlay
import player.control.MetaSpeedPanel
import player.control.MetaTitleBar
import timber.log.Timber
import unnamed.AdManager
import unnamed.AdShowType
import unnamed.AdSize
import unnamed.AppConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import unnamed.DisplayUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.FeatureFlags
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval
import unnamed.LoadingTicker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.MetaListener
import unnamed.PanelCallback
import unnamed.PosterClickListener
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.VideoType
import unnamed.StringDecoder
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn
import unnamed.ToastUtils
import unnamed.isMetaAuthAccess
import unnamed.isMetaAuthReject
import unnamed.lastActivity
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView
import java.util.Locale
import java.util.concurrent.TimeUnit

class MetaStandardVideoController(context: Context) : GestureVideoController(context), NoDoubleClickListener {

    /**
     * Bound in initView and later dereferenced with !!, so initView must run before any state,
     * lock or visibility callback reaches this class.
     */
    private var lockButton: ImageView? = null
    private var loadingView: View? = null
    private var adContainer: FrameLayout? = null

    // Custom Meta UI Components
    private var titleBar: MetaTitleBar? = null
    private var bottomBar: MetaBottomBar? = null
    private var epgBar: MetaEpgBar? = null
    private var speedPanel: MetaSpeedPanel? = null
    private var menuPanel: MetaMenuPanel? = null
    private var speedOverlay: MetaSpeedOverlay? = null
    private var liveTip: MetaLiveTip? = null
    private var posterView: MetaPosterView? = null

    private var loadingText: TextView? = null
    /**
     * Holds every ticker subscription made by showAd; clear() in hideAdLayer disposes them all but
     * keeps the container usable, so a later showAd can add again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Speed in effect before a long-press boost, restored on the next single tap; starts at normal
     * speed 1.0.
     */
    private var previousSpeed: Float = 1.0f
    /**
     * True only between a boosting long press and the single tap that reverts it.
     */
    private var isSpeedBoosting: Boolean = false
    /**
     * Copy of the last state given to setPlayState, read by onDoubleTap to decide whether toggling
     * play applies.
     */
    private var playState: Int = 0

    // Set while buffering; keeps the loading layer up until buffering ends
    private var isBuffering = false

    /**
     * Written only by updateTitle, so it holds the latest updated title and stays empty if only
     * setupControls set one.
     */
    var titleName: String = ""
        private set

    /**
     * Read through mControlWrapper on every access, so it follows whatever the player reports at
     * that moment.
     */
    val duration: Long
        get() {
            return this.mControlWrapper.duration
        }

    public override fun getLayoutId(): Int = R.layout.gj

    /**
     * Only in full screen does the lock button follow the controls' show and hide; in normal mode
     * onPlayerStateChanged keeps it gone. On show, the animation runs only if the button was gone,
     * so a repeated show does not replay it.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (mControlWrapper.isFullScreen) {
            if (isVisible) {
                if (lockButton!!.visibility == View.GONE) {
                    lockButton!!.visibility = View.VISIBLE
                    if (anim != null) {
                        lockButton!!.startAnimation(anim)
                    }
                }
            } else {
                lockButton!!.visibility = View.GONE
                if (anim != null) {
                    lockButton!!.startAnimation(anim)
                }
            }
        }
    }

    /**
     * Builds every overlay component for one stream and registers it with the base controller. The
     * stream type picks the side panel: LIVE_TV gets a live panel wired to the listener,
     * LIVE_SPORT a live panel without one, and any other type a speed panel. Calling it again
     * creates fresh components and replaces the stored references.
     */
    fun setupControls(title: String?, posterUrl: String?, streamType: VideoType, metaListener: MetaListener?) {
        val completeView = CompleteView(this.context)
        this.menuPanel = MetaMenuPanel(this.context)
        this.liveTip = MetaLiveTip(this.context)
        this.posterView = MetaPosterView(this.context)
        this.bottomBar = MetaBottomBar(this.context).apply {
            try {
                // Pins the bar's trailing view to the parent's end edge; the cast throws if its
                // params are not RelativeLayout ones, and the catch then leaves the view where it
                // was.
                val layoutParams = (this.trailingView
                    .layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                this.trailingView
                    .layoutParams = layoutParams
            } catch (e: Exception) {
                // layout params are not RelativeLayout's; keep the default position
            }
        }
        this.epgBar = MetaEpgBar(this.context)
        this.speedOverlay = MetaSpeedOverlay(this.context)


        // With a null URL the poster image stays empty until loadPoster fills it.
        if (posterUrl != null) {
            Glide.with(
                this
            ).load(posterUrl).into(posterView!!.findViewById<ImageView>(R.id.a11))
        }

        posterView!!.setOnClickListener(PosterClickListener(posterView!!))

        titleBar = MetaTitleBar(this.context).apply { this.setTitle(title) }
        titleBar?.setMetaListener(metaListener)
        bottomBar?.setMetaListener(metaListener)

        this.addControlComponent(
            completeView,
            this.menuPanel,
            this.titleBar,
            this.posterView,
            this.liveTip,
            this.speedOverlay
        )
        // Created for every stream type but added only for the two live types.
        val livePanel = MetaLivePanel(this.context)
        if (streamType == VideoType.LIVE_TV) {
            livePanel.setMetaListener(metaListener)
            this.addControlComponent(livePanel)
        } else if (streamType == VideoType.LIVE_SPORT) {
            this.addControlComponent(livePanel)
        } else {
            // A panel action also reveals the controls and the bottom bar, so the user sees its
            // effect.
            this.speedPanel = MetaSpeedPanel(this.context, object : PanelCallback {
                override fun onPanelAction() {
                    mControlWrapper.show()
                    bottomBar?.let {
                        // The bar is shown only when hidden.
                        if (it.visibility != View.VISIBLE) it.show()
                    }
                }
            })
            this.speedPanel!!.setMetaListener(metaListener)
            this.addControlComponent(this.speedPanel)
        }
        this.addControlComponent(GestureView(this.context))
        this.addControlComponent(this.bottomBar)
        this.addControlComponent(this.epgBar)

        // Only MOVIE allows position changes; for example LIVE_TV passes false here.
        this.setCanChangePosition(streamType == VideoType.MOVIE)
    }

    /**
     * While locked, back is consumed and the controls plus a hint toast appear instead; otherwise
     * it leaves full screen, and false hands the event to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (this.isLocked) {
            this.show()
            ToastUtils.showTip(R.string.dkplayer_lock_tip)
            true
        } else if (this.mControlWrapper.isFullScreen) {
            this.stopFullScreen()
        } else {
            false
        }
    }


    /**
     * Acts only when initView found the loading view; it then hides both the loading view and the
     * ad container and disposes every ticker, so no tick arrives after hiding. A repeated call
     * just clears an empty container.
     */
    fun hideAdLayer() {
        loadingView?.let { v ->
            if (v.visibility != View.GONE) { v.visibility = View.GONE }
            adContainer?.visibility = View.GONE
            Timber.d("loading hidden (disposed)")
            compositeDisposable.clear()
        }
    }

    /**
     * Unlocking also hides the panel's speed button; locking leaves its visibility as it is.
     */
    fun setSpeedPanelLocked(locked: Boolean) {
        speedPanel?.let {
            it.locked = locked
            if (!locked) it.speedButton.visibility = View.GONE
        }
    }


    /**
     * Each call adds one more ticker even if one is running: PREPARING followed by BUFFERING
     * leaves two tickers until hideAdLayer disposes both.
     */
    fun showAd() {

        loadingView?.let { v ->
            if (v.visibility != View.VISIBLE) { v.visibility =
                View.VISIBLE
            }

            Timber.d("loading shown (adding disposable)")

            // ticks every 500 ms on a background scheduler, delivered on the main thread
            val scheduler = Schedulers.computation()
            // LoadingTicker receives each tick (0, 1, 2, … every 500 ms); errors go to RxJava's
            // default error consumer.
            val observer = LambdaObserver(
                LoadingTicker(this),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer()
            )
            // The interval and subscribeOn share the computation scheduler; observeOn moves each
            // tick to the main thread so the ticker can touch views.
            ObservableSubscribeOn(
                ObservableInterval(
                    500L,
                    500L,
                    TimeUnit.MILLISECONDS, scheduler
                ),
                scheduler
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(observer)
            compositeDisposable.add(observer)
            try {
                // Ads need all three: auth not rejected, feature YS enabled and a last activity
                // recorded; otherwise the ad container keeps its current visibility.
                if (
                    !AppConfig.isMetaAuthReject
                    && FeatureFlags.isEnabled(FeatureFlags.Feature.YS)
                    && AppConfig.lastActivity != null) {
                    adContainer?.visibility = View.VISIBLE

                    val type = AppConfig.adShowTypeOnLoading
                    adContainer?.let {
                        // Context is cast to Activity; with any other context the cast throws and
                        // the catch below logs it. A null currentLoader() shows nothing.
                        if (type == AdShowType.NATIVE) {
                            AdManager.currentLoader()
                                ?.showNative(
                                    context as Activity,
                                    it,
                                    AdSize.BANNER_GRAY_BACKGROUND)
                        } else {
                            AdManager.currentLoader()
                                ?.showBanner(
                                    context as Activity,
                                    it)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d("Ads error: ${e.message}")
            }
        }
    }

    /**
     * Replaces the poster image; does nothing before setupControls has created posterView.
     */
    fun loadPoster(url: String) {
        posterView?.run {
            Glide.with(this@MetaStandardVideoController)
                .load(url).into(
                    findViewById<ImageView>(R.id.a11)
                )
        }
    }

    /**
     * Does nothing while speedPanel is null, as it is when only live streams have been set up.
     */
    fun setSpeedText(speed: String) {
        speedPanel?.speedText?.text = speed
    }

    fun updateTitle(title: String) {
        titleName = title
        this.titleBar?.setTitle(title)
    }

    /**
     * The base class keeps the state too; this copy exists for onDoubleTap.
     */
    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        this.playState = playState
    }


    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            // error, prepared, playing, paused, buffered
            VideoView.STATE_ERROR, VideoView.STATE_PREPARED, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_BUFFERED -> {
                // Clear the flag before the check below, so state 7 itself hides the loading
                // layer. States 2, 3 and 4 leave it up while a buffering spell is still
                // marked.
                if (playState == VideoView.STATE_BUFFERED) {
                    isBuffering = false
                }
                // An error ends the buffering spell too, so the error view is not covered.
                if (playState == VideoView.STATE_ERROR) isBuffering = false
                // Example: PREPARING then PREPARED hides the layer at once, since no buffering
                // spell was marked.
                if (!isBuffering) hideAdLayer()
            }
            // idle
            VideoView.STATE_IDLE -> {
                // Returning to idle clears the lock button's selected look along with the layer.
                lockButton!!.isSelected = false
                hideAdLayer()
            }
            // preparing, buffering
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                // Both states show the layer first; only BUFFERING marks a spell that later states
                // must end.
                showAd()
                if (playState == VideoView.STATE_BUFFERING) {
                    isBuffering = true
                }
            }
            // playback completed
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                // After completion the lock button is hidden and deselected, so a new playback
                // starts unlocked-looking.
                hideAdLayer()
                lockButton!!.visibility = View.GONE
                lockButton!!.isSelected = false
            }
        }
    }

    /**
     * The selected state mirrors the lock, and a toast tells the user which way it went.
     */
    override fun onLockStateChanged(isLocked: Boolean) {
        if (isLocked)
        { lockButton!!.isSelected =
            true
            ToastUtils.showMessage(R.string.dkplayer_locked)
        } else { lockButton!!.isSelected =
            false
            ToastUtils.showMessage(R.string.dkplayer_unlocked)
        }
    }

    /**
     * The base class handles the mode change first; then lock visibility is set per mode and its
     * side margins are adjusted for a display cutout.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        when (playerState) {
              // normal screen
              VideoView.PLAYER_NORMAL -> {
                  // Returning to normal mode resets this view to fill its parent.
                  layoutParams = FrameLayout.LayoutParams(
                      FrameLayout.LayoutParams.MATCH_PARENT,
                      FrameLayout.LayoutParams.MATCH_PARENT
                  )
                  lockButton!!.visibility = View.GONE
              }
              // full screen
              VideoView.PLAYER_FULL_SCREEN -> {
                if (this.isShowing)
                { lockButton!!.visibility =
                    View.VISIBLE } else
                { lockButton!!.visibility =
                    View.GONE }
            }
        }

        // Runs only when hasCutout() is true. Landscape adds the cutout height to both side
        // margins: if dpToPx gives 72 and cutoutHeight is 90, each side gets 162. Reverse
        // landscape and portrait use the plain 24 dp value, and other orientations keep their
        // margins.
        this.mActivity?.let { activity ->
            if (
                this.hasCutout()) {
                when (activity.requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        val params = lockButton!!.layoutParams as FrameLayout.LayoutParams
                        val margin = DisplayUtils.dpToPx(context, 24.0f)
                        val cutout = this.cutoutHeight
                        params.setMargins(margin + cutout, 0, margin + cutout, 0)
                    }
                     ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                        val params = lockButton!!.layoutParams as FrameLayout.LayoutParams
                        val margin = DisplayUtils.dpToPx(context, 24.0f)
                        params.setMargins(margin, 0, margin, 0)
                    }
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                        val params = lockButton!!.layoutParams as FrameLayout.LayoutParams
                        val margin = DisplayUtils.dpToPx(context, 24.0f)
                        params.setMargins(margin, 0, margin, 0)
                    }
                }
            }
        }
    }



    /**
     * Any single tap while boosted reverts to previousSpeed and hides the overlay; returning false
     * leaves the event unconsumed.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Timber.d("onSingleTapUp")

        if (isSpeedBoosting) {
            speedOverlay?.visibility = View.GONE
            isSpeedBoosting = false
            mControlWrapper.setSpeed(previousSpeed)
            Timber.d("speed revert: ${mControlWrapper.speed}")
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        Timber.d("onLongPress playing=${this.mControlWrapper.isPlaying}")
        // Boosts only while playing and below 2.0: a speed of 1.25 is saved and raised to 2.0,
        // while a speed of 2.0 or more is left alone and previousSpeed keeps its value.
        if (this.mControlWrapper.isPlaying && this.mControlWrapper.speed < 2.0f) {
            previousSpeed = this.mControlWrapper.speed
            Timber.d("speed boost from $previousSpeed")
            isSpeedBoosting = true
            this.mControlWrapper.setSpeed(2.0f)
            speedOverlay?.let {
                it.bringToFront()
                it.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Always returns true, so the double tap is consumed even while locked or when nothing
     * toggles.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!isLocked) {
            val needPlay = mControlWrapper?.let {
                when (playState) {
                    // In these states there is no active playback to pause or resume, so the tap
                    // does nothing.
                    VideoView.STATE_ERROR, VideoView.STATE_IDLE, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED, VideoView.STATE_START_ABORT, VideoView.STATE_PLAYBACK_COMPLETED -> false
                    else -> true
                }
            } ?: false

            if (needPlay) {
                togglePlay()
                bottomBar?.let {
                    if (it.visibility != View.VISIBLE) { it.show() }
                }
            }
        }

        return true
    }

    /**
     * NoDoubleClickListener routes clicks here; only the lock button id is handled, and it flips
     * the wrapper's current lock.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.oe -> mControlWrapper.setLocked(!
                    this@MetaStandardVideoController.mControlWrapper.isLocked
            )
        }
    }

    /**
     * Binds the views that later callbacks dereference; the lock button's clicks go through this
     * class's NoDoubleClickListener.
     */
    override fun initView() {
        super.initView()
        this.lockButton = findViewById(R.id.oe)
        this.lockButton?.setOnClickListener(this)
        this.loadingView = findViewById(R.id.o9)
        this.loadingText = findViewById(R.id.xz)
        this.adContainer = findViewById(R.id.br)
        val textView = findViewById<TextView>(R.id.x_)
        try {
            // Only with meta auth access; a decoding error is logged and the text keeps its layout
            // value.
            if (AppConfig.isMetaAuthAccess)
                textView.text = StringDecoder.decode(String(Base64.decode("NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".toByteArray(), Base64.DEFAULT), Charsets.UTF_8)).uppercase(
                    Locale.ROOT)
        } catch (e: Exception) {
            Timber.d("error: ${e.message}")
        }
    }

}
