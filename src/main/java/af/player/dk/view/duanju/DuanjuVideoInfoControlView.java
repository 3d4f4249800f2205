/*
 * A playback control overlay for a video player: it mirrors player state in its own views and
 * turns user input into player calls. The controller hands it a ControlWrapper through attach.
 * After that, the player drives it through onPlayStateChanged, setProgress, onPlayerStateChanged,
 * onVisibilityChanged and onLockStateChanged. Taps on its buttons and drags on the seek bar go
 * back to the wrapper, or to the TikTokListener for ad and next actions. Two flags shared between
 * callbacks gate the updates: isSeeking stops progress ticks from moving the seek bar under the
 * user's finger, and isBuffering keeps the loading overlay up.
 */
package af.player.dk.view.duanju;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import movie.free.hd.asia.R;

import unnamed.AdData;
import unnamed.AppConfig;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerConfig;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import unnamed.StringDecoder;
import unnamed.TikTokListener;

/**
 * initView makes this object the click listener of seven child views and the change listener of
 * the seek bar, so onClick and all three SeekBar callbacks below come back to this instance.
 */
public final class DuanjuVideoInfoControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public ImageView coverImage;
    public TextView nextButton;
    public TextView retryButton;
    public ImageView fullscreenButton;
    public View movieLayout;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public TextView totalTimeView;
    public TextView currentTimeView;
    public ImageView playButton;
    public ProgressBar bottomProgressBar;
    public LinearLayout videoInfoLayout;

    public TextView titleView;

    /**
     * Set only by attach. Most callbacks run it through Intrinsics.checkNotNull, which throws a
     * NullPointerException if a callback arrives before attach; the retry click checks for null
     * instead.
     */
    public ControlWrapper controlWrapper;
    /**
     * True only while the user drags the seek bar; setProgress skips all updates while it is
     * set.
     */
    public boolean isSeeking;
    // When false, the thin bottom progress bar is never shown
    public boolean showBottomProgress = true;
    public boolean isMuted;
    /**
     * Set on STATE_BUFFERING and cleared on STATE_BUFFERED. While it is true, STATE_PREPARED,
     * STATE_START_ABORT and STATE_ERROR skip hideOverlay, so the loading view stays up.
     */
    public boolean isBuffering;
    public View loadingView;
    public FrameLayout overlayContainer;

    /**
     * Receives the ad-button and next-button clicks; while it is null those clicks do nothing.
     */
    public TikTokListener tikTokListener;
    /**
     * Passed as it is to onAdActionClick, so the listener must accept whatever value this holds,
     * including null.
     */
    public AdData adData;

    public View errorLayout;
    public Button adActionButton;

    public PlayerConfig playerConfig;

    /**
     * All three constructors call initView right after super, so every view field is filled before
     * the object can be attached or receive callbacks.
     */
    public DuanjuVideoInfoControlView(Context context) {
        super(context);
        initView();
    }
    public DuanjuVideoInfoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DuanjuVideoInfoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final int getLayoutId() {
        return R.layout.f9;
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and the findViewById calls below search them.
     */
    private void initView() {
        // View.VISIBLE is an int, so this call goes to View.setVisibility(int) on the whole
        // control, not to the private boolean overload further down.
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        // Each required view passes through checkNotNullExpressionValue, which throws with the
        // quoted message if the inflated layout has no view with that id.
        View findViewById = findViewById(R.id.mw);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_thumb)");
        this.coverImage = (ImageView) findViewById;

        View findViewById2 = findViewById(R.id.j8);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.errorLy)");
        this.errorLayout = findViewById2;

        View findViewById3 = findViewById(R.id.s9);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.next)");
        this.nextButton = (TextView) findViewById3;

        View findViewById4 = findViewById(R.id.a22);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.try_again)");
        this.retryButton = (TextView) findViewById4;

        View findViewById5 = findViewById(R.id.ju);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.fullscreen)");
        this.fullscreenButton = (ImageView) findViewById5;

        View findViewById6 = findViewById(R.id.qo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.movie_ly)");
        this.movieLayout = findViewById6;

        View findViewById7 = findViewById(R.id.ql);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.movie_bg)");
        ImageView movieBgImage = (ImageView) findViewById7;

        View findViewById8 = findViewById(R.id.qm);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.movie_bg_small)");
        ImageView movieBgSmallImage = (ImageView) findViewById8;

        View findViewById9 = findViewById(R.id.qr);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.movie_title)");
        TextView movieTitleText = (TextView) findViewById9;

        View findViewById10 = findViewById(R.id.qp);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.movie_rate)");
        RatingBar ratingBar = (RatingBar) findViewById10;

        View findViewById11 = findViewById(R.id.qq);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.movie_rate_text)");
        TextView movieRateText = (TextView) findViewById11;

        View findViewById12 = findViewById(R.id.dx);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.bottom_container)");
        this.bottomContainer = (LinearLayout) findViewById12;

        View seekBarView = findViewById(R.id.wm);
        Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(R.id.seekBar)");
        this.seekBar = (SeekBar) seekBarView;

        View findViewById13 = findViewById(R.id.a1r);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.total_time)");
        this.totalTimeView = (TextView) findViewById13;

        View findViewById14 = findViewById(R.id.gu);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.curr_time)");
        this.currentTimeView = (TextView) findViewById14;

        View findViewById15 = findViewById(R.id.mp);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(R.id.iv_play)");
        this.playButton = (ImageView) findViewById15;

        View findViewById16 = findViewById(R.id.dy);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(R.id.bottom_progress)");
        this.bottomProgressBar = (ProgressBar) findViewById16;

        View findViewById17 = findViewById(R.id.p7);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(R.id.ly_video_info)");
        this.videoInfoLayout = (LinearLayout) findViewById17;

        View findViewById18 = findViewById(com.unity3d.ads.R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.title)");
        this.titleView = (TextView) findViewById18;

        View findViewById19 = findViewById(R.id.ii);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(R.id.duration_tv)");
        TextView durationTextView = (TextView) findViewById19;

        View findViewById20 = findViewById(R.id.bu);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(R.id.ad_action_button)");
        this.adActionButton = (Button) findViewById20;

        // These two lookups skip the null check, so either field may be null; onPlayStateChanged
        // and hideOverlay test them before use.
        this.loadingView = (View) findViewById(R.id.o9);
        this.overlayContainer = (FrameLayout) findViewById(R.id.br);
        TextView metaText = (TextView) findViewById(R.id.x_);
        try {
            // The label is only filled when the config flag is set. The Base64 bytes are decoded
            // as UTF-8, passed through StringDecoder and upper-cased with Locale.ROOT so the
            // result does not depend on the device language. If anything in the block throws, the
            // label keeps its layout text.
            if (AppConfig.INSTANCE.isMetaAuthAccess()) {
                byte[] bytes = "NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".getBytes();
                byte[] decodeBytes = Base64.decode(bytes, 0);
                Intrinsics.checkNotNullExpressionValue(decodeBytes, "decode(\"NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg\")");
                String decode = StringDecoder.decode(new String(decodeBytes, java.nio.charset.StandardCharsets.UTF_8));
                String uppercase = decode.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(uppercase, "this as java.lang.String).toUpperCase(locale)");
                metaText.setText(uppercase);
            }
        } catch (Exception e) {
        }
        // Listeners are attached only after every field above is assigned.
        this.playButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.fullscreenButton.setOnClickListener(this);
        this.movieLayout.setOnClickListener(this);
        this.adActionButton.setOnClickListener(this);
        this.retryButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    /**
     * Called from onPlayerStateChanged with true for full screen and false for normal mode. Full
     * screen hides the info layout and normal mode shows it. Both modes reset to the collapsed
     * look, with the thin progress bar visible and the full bottom container gone, whatever
     * showBottomProgress says.
     */
    private void setVisibility(boolean showOverlay) {
        if (showOverlay) {
            this.videoInfoLayout.setVisibility(View.GONE);
        } else {
            this.videoInfoLayout.setVisibility(View.VISIBLE);
        }
        this.bottomProgressBar.setVisibility(View.VISIBLE);
        this.bottomContainer.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        Intrinsics.checkNotNullParameter(controlWrapper, "controlWrapper");
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Four states share one branch. PREPARING shows the loading state; the other three
            // clear the overlay unless buffering is in progress.
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                if (playState == VideoView.STATE_PREPARING) {
                    View loadingView = this.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    // Clears an earlier error so a new preparation does not show the error and the
                    // loading view together.
                    hideErrorLayout();
                    this.coverImage.setVisibility(View.VISIBLE);
                } else if (!this.isBuffering) {
                    hideOverlay();
                }
                // This runs after hideOverlay, which also hides the error layout, so the error
                // stays visible. Reversing the two steps would hide it straight away.
                if (playState == VideoView.STATE_ERROR) {
                    this.errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Idle and completion reset both bars, primary and secondary, to zero so the next
                // video starts from an empty bar.
                this.bottomProgressBar.setProgress(0);
                this.bottomProgressBar.setSecondaryProgress(0);
                this.seekBar.setProgress(0);
                this.seekBar.setSecondaryProgress(0);
                hideOverlay();
                return;
            // The play button's selected state is true while playing. The bottom area follows the
            // controller: full controls when it is showing, otherwise the thin bar.
            case VideoView.STATE_PLAYING:
                this.playButton.setSelected(true);
                if (this.showBottomProgress) {
                    ControlWrapper controlWrapper = this.controlWrapper;
                    Intrinsics.checkNotNull(controlWrapper);
                    if (controlWrapper.isShowing()) {
                        this.bottomProgressBar.setVisibility(View.GONE);
                        this.bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        this.bottomContainer.setVisibility(View.GONE);
                        this.bottomProgressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.bottomContainer.setVisibility(View.GONE);
                }
                ControlWrapper controlWrapper2 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper2);
                // Restarts the periodic progress updates that feed setProgress.
                controlWrapper2.startProgress();
                hideOverlay();
                return;
            case VideoView.STATE_PAUSED:
                ImageView imageView = this.playButton;
                Intrinsics.checkNotNull(imageView);
                imageView.setSelected(false);
                hideOverlay();
                return;
            // The button copies the player's real playing state. Progress updates stop while
            // buffering, and the cover plus loading view come up until STATE_BUFFERED.
            case VideoView.STATE_BUFFERING:
                ImageView imageView2 = this.playButton;
                ControlWrapper controlWrapper3 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper3);
                imageView2.setSelected(controlWrapper3.isPlaying());
                ControlWrapper controlWrapper4 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper4);
                controlWrapper4.stopProgress();
                this.isBuffering = true;
                View loadingView2 = this.loadingView;
                if (loadingView2 != null) {
                    loadingView2.setVisibility(View.VISIBLE);
                }
                hideErrorLayout();
                this.coverImage.setVisibility(View.VISIBLE);
                return;
            // Undoes the buffering state. Progress restarts, the flag clears and the overlay
            // hides.
            case VideoView.STATE_BUFFERED:
                ImageView imageView3 = this.playButton;
                ControlWrapper controlWrapper5 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper5);
                imageView3.setSelected(controlWrapper5.isPlaying());
                ControlWrapper controlWrapper6 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper6);
                controlWrapper6.startProgress();
                this.isBuffering = false;
                hideOverlay();
                return;
            default:
                return;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user drags, ticks are dropped so the thumb stays where the finger is.
        // onStopTrackingTouch clears the flag.
        if (this.isSeeking) {
            return;
        }
        if (duration > 0) {
            this.seekBar.setEnabled(true);
            // Scales position into the bar's range. For example, with max 1000, duration 200000
            // and position 50000 this gives 1000 × 0.25 = 250. The thin bar gets the same value,
            // so it matches the seek bar's scale only when both share one max.
            int i = (int) ((seekBar.getMax() * (position * 1.0d / duration)));
            this.seekBar.setProgress(i);
            this.bottomProgressBar.setProgress(i);
        } else {
            // A duration of zero or less means the length is unknown. Seeking is disabled and both
            // bars keep their last value, but the time labels below still update.
            this.seekBar.setEnabled(false);
        }
        ControlWrapper controlWrapper = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper);
        int bufferedPercentage = controlWrapper.getBufferedPercentage();
        // From 95 percent buffered, the secondary progress jumps to the full max.
        if (bufferedPercentage >= 95) {
            this.seekBar.setSecondaryProgress(this.seekBar.getMax());
            this.bottomProgressBar.setSecondaryProgress(this.bottomProgressBar.getMax());
        } else {
            // The percentage is multiplied by 10. For example, 40 percent gives 400, which is 40
            // percent of the bar only when its max is 1000.
            this.seekBar.setSecondaryProgress(bufferedPercentage * 10);
            this.bottomProgressBar.setSecondaryProgress(bufferedPercentage * 10);
        }
        // Both labels are formatted by PlayerUtils.stringForTime from the raw duration and
        // position, even when duration is zero.
        this.totalTimeView.setText(PlayerUtils.stringForTime(duration));
        this.currentTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean locked) {
        onVisibilityChanged(!locked, null);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // A tap on the fullscreen button ends here and does nothing.
        if (id == R.id.ju) {
            return;
        }
        // Play and pause both go through togglePlay; the button's look is then updated by the
        // state callback, not here.
        if (id == R.id.mp) {
            ControlWrapper controlWrapper = this.controlWrapper;
            Intrinsics.checkNotNull(controlWrapper);
            controlWrapper.togglePlay();
            return;
        }
        if (id == R.id.nl) {
            if (this.isMuted) {
                this.isMuted = false;
            } else {
                this.isMuted = true;
            }
        } else if (id == R.id.bu) {
            TikTokListener tikTokListener = this.tikTokListener;
            if (tikTokListener != null) {
                tikTokListener.onAdActionClick(this.adData);
            }
        } else if (id == R.id.a22) {
            hideErrorLayout();
            ControlWrapper controlWrapper2 = this.controlWrapper;
            if (controlWrapper2 != null) {
                controlWrapper2.replay(true);
            }
        } else if (id == R.id.s9) {
            TikTokListener tikTokListener2 = this.tikTokListener;
            if (tikTokListener2 != null) {
                Intrinsics.checkNotNull(tikTokListener2);
                tikTokListener2.next();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only drags by the user update the time label; progress set by setProgress is ignored
        // here.
        if (!fromUser) {
            return;
        }
        ControlWrapper controlWrapper = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper);
        this.currentTimeView.setText(PlayerUtils.stringForTime((int) (controlWrapper.getDuration() * progress / this.seekBar.getMax())));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.isSeeking = true;
        ControlWrapper controlWrapper = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper);
        controlWrapper.stopProgress();
        ControlWrapper controlWrapper2 = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper2);
        controlWrapper2.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ControlWrapper controlWrapper = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper);
        // The multiplication is done in long before dividing and casting to int. For example,
        // 120000 × 750 / 1000 gives a seek target of 90000.
        long duration = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        ControlWrapper controlWrapper2 = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper2);
        // The seek is issued before isSeeking clears and ticks restart, so the first new tick
        // starts from the requested position.
        controlWrapper2.seekTo((int) duration);
        this.isSeeking = false;
        ControlWrapper controlWrapper3 = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper3);
        controlWrapper3.startProgress();
        ControlWrapper controlWrapper4 = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper4);
        // Turns the auto-hide timer back on, which was stopped when the drag began.
        controlWrapper4.startFadeOut();
    }

    @Override
    public void onPlayerStateChanged(int screenMode) {
        if (screenMode == VideoView.PLAYER_NORMAL) {
            setVisibility(false);
            this.fullscreenButton.setSelected(false);
        } else if (screenMode == VideoView.PLAYER_FULL_SCREEN) {
            setVisibility(true);
            this.fullscreenButton.setSelected(true);
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            ControlWrapper controlWrapper = this.controlWrapper;
            Intrinsics.checkNotNull(controlWrapper);
            // Padding shifts by the cutout height only on devices with a cutout. Landscape pads
            // the left side, reverse landscape pads the right side, and portrait clears it. Other
            // requested orientations keep the existing padding.
            if (controlWrapper.hasCutout()) {
                int requestedOrientation = activity.getRequestedOrientation();
                ControlWrapper controlWrapper2 = this.controlWrapper;
                Intrinsics.checkNotNull(controlWrapper2);
                int cutoutHeight = controlWrapper2.getCutoutHeight();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                    this.bottomProgressBar.setPadding(cutoutHeight, 0, 0, 0);
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    this.bottomContainer.setPadding(0, 0, 0, 0);
                    this.bottomProgressBar.setPadding(0, 0, 0, 0);
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    this.bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                    this.bottomProgressBar.setPadding(0, 0, cutoutHeight, 0);
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean show, Animation anim) {
        ControlWrapper controlWrapper = this.controlWrapper;
        Intrinsics.checkNotNull(controlWrapper);
        controlWrapper.isLocked();
        // Showing swaps the info layout for the full control bar, and the thin bar hides only when
        // showBottomProgress is on.
        if (show) {
            this.bottomContainer.setVisibility(View.VISIBLE);
            this.videoInfoLayout.setVisibility(View.GONE);
            if (anim != null) {
                this.bottomContainer.startAnimation(anim);
            }
            if (this.showBottomProgress) {
                this.bottomProgressBar.setVisibility(View.GONE);
            }
        } else {
            this.bottomContainer.setVisibility(View.GONE);
            // The same animation object is played on the container whether it is showing or
            // hiding, so the caller picks the direction.
            if (anim != null) {
                this.bottomContainer.startAnimation(anim);
            }
            if (this.showBottomProgress) {
                this.bottomProgressBar.setVisibility(View.VISIBLE);
                // The thin bar fades in from fully transparent over 300 ms when it takes over from
                // the full controls.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(300L);
                this.bottomProgressBar.startAnimation(animation);
            }
            LinearLayout linearLayout = this.videoInfoLayout;
            ControlWrapper controlWrapper2 = this.controlWrapper;
            Intrinsics.checkNotNull(controlWrapper2);
            // While locked, hiding the controls leaves the info layout hidden as well.
            linearLayout.setVisibility(controlWrapper2.isLocked() ? View.GONE : View.VISIBLE);
        }
    }

    public final void setTikTokListener(TikTokListener tikTokListener) {
        this.tikTokListener = tikTokListener;
    }
    /**
     * The overlay container is hidden only when the loading view exists. The error layout and
     * cover image are hidden in every case.
     */
    public final void hideOverlay() {
        View loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            FrameLayout frameLayout = this.overlayContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
        hideErrorLayout();
        this.coverImage.setVisibility(View.GONE);
    }

    /**
     * Also called before retrying and while loading, so the error view never shows together with
     * the loading view.
     */
    public final void hideErrorLayout() {
        this.errorLayout.setVisibility(View.GONE);
    }
}
