/*
 * Draws and drives a video player's overlay: it inflates one layout, binds its child views and
 * answers the player's calls made through the control-component interface. The controller passed
 * to attach is the shared link back to the player. Play-state and screen-mode callbacks switch
 * views on and off. setProgress and the seek-bar callbacks convert between playback milliseconds
 * and bar units, and taps become numbered actions for the listener. Two flags tie the callbacks
 * together: userSeeking stops setProgress from moving the bars during a drag, and isBuffering
 * keeps the buffer indicator up through states that would otherwise hide it.
 */
package player.control;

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

import com.bumptech.glide.Glide;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import movie.free.hd.asia.R;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import unnamed.AdData;
import unnamed.AppConfig;
import unnamed.StringDecoder;
import unnamed.TikTokListener;
import unnamed.Video;
import unnamed.VideoTimerCallback;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The class implements the control-component, click and seek-bar listener interfaces itself, so
 * one instance receives player callbacks, taps and drags alike.
 */
public final class PlayerControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Item now shown. It is passed with every numbered listener action, and in the playing state
     * it decides whether the movie card appears.
     */
    public Video video;
    /**
     * Tracks which like icon is shown. Each tap on the like button flips it and swaps the drawable
     * to match.
     */
    public boolean liked;
    public ImageView thumbView;
    public View errorLayout;
    public TextView nextButton;
    public TextView retryButton;
    public ImageView playButton;
    public ImageView fullscreenButton;
    public Button adActionButton;
    public View movieLayout;
    public ImageView movieBackground;
    public ImageView movieBackgroundSmall;
    public TextView movieTitle;
    public RatingBar movieRating;
    public TextView movieRatingText;
    public View rightLayout;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public TextView totalTimeView;
    public TextView currentTimeView;
    public ImageView bottomPlayButton;
    public ProgressBar bottomProgress;
    public View speedButton;
    public View playListButton;
    public LinearLayout videoInfoLayout;
    public TextView titleView;
    public TextView durationView;
    public ImageView likeButton;
    public TextView downloadButton;
    /**
     * When this is false, the thin bottom progress bar is never switched by onVisibilityChanged or
     * state 3.
     */
    public boolean showBottomProgress = true;
    /**
     * Set only by attach. Many callbacks below call it without a null check, so attach has to run
     * before the player starts sending state, progress or visibility changes.
     */
    public ControlWrapper controller;
    /**
     * Holds the pending four-second timer from the playing state. It is disposed before a new one
     * is made, so at most one timer is live.
     */
    public Disposable subscription;
    /**
     * True between the start and end of a seek-bar drag. While it is set, setProgress returns
     * without touching the bars or the time labels, so the thumb stays under the finger.
     */
    public boolean userSeeking;
    /**
     * Set by the buffering state and cleared by the buffered state. The error, prepared and
     * start-abort branches read it to decide whether to leave the buffer indicator up.
     */
    public boolean isBuffering;
    /**
     * Handed to the listener's ad callback when the ad action button is tapped; this class never
     * reads it otherwise.
     */
    public AdData actionData;
    /**
     * The four-second timer in the playing state is only scheduled when this is non-null, and it
     * is bound to this owner's lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Each listener call in onClick is guarded against null, so taps are simply ignored until
     * setTikTokListener is called.
     */
    public TikTokListener listener;
    /**
     * Both buffer fields are nullable and checked before use. hideBuffering hides the container
     * only when this view exists.
     */
    public View bufferView;
    public FrameLayout bufferContainer;
    public PlayerControlView(Context context) {
        super(context);
        // This calls the int overload inherited from View, not the private boolean setVisibility
        // below, so the bar and info layout keep their layout defaults here.
        setVisibility(VISIBLE);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and every findViewById below searches them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        View findViewById = findViewById(R.id.mw);
        thumbView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.j8);
        errorLayout = findViewById2;
        View findViewById3 = findViewById(R.id.s9);
        nextButton = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.a22);
        retryButton = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tm);
        playButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.ju);
        fullscreenButton = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.qo);
        movieLayout = findViewById7;
        View findViewById8 = findViewById(R.id.ql);
        movieBackground = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.qm);
        movieBackgroundSmall = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.qr);
        movieTitle = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.qp);
        movieRating = (RatingBar) findViewById11;
        View findViewById12 = findViewById(R.id.qq);
        movieRatingText = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.v0);
        rightLayout = findViewById13;
        View findViewById14 = findViewById(R.id.dx);
        bottomContainer = (LinearLayout) findViewById14;
        View findViewById15 = findViewById(R.id.wm);
        seekBar = (SeekBar) findViewById15;
        View findViewById16 = findViewById(R.id.a1r);
        totalTimeView = (TextView) findViewById16;
        View findViewById17 = findViewById(R.id.gu);
        currentTimeView = (TextView) findViewById17;
        View findViewById18 = findViewById(R.id.mp);
        bottomPlayButton = (ImageView) findViewById18;
        View findViewById19 = findViewById(R.id.dy);
        bottomProgress = (ProgressBar) findViewById19;
        View findViewById20 = findViewById(R.id.xy);
        speedButton = findViewById20;
        View findViewById21 = findViewById(R.id.to);
        playListButton = findViewById21;
        View findViewById22 = findViewById(R.id.p7);
        videoInfoLayout = (LinearLayout) findViewById22;
        View findViewById23 = findViewById(com.unity3d.ads.R.id.title);
        titleView = (TextView) findViewById23;
        View findViewById24 = findViewById(R.id.ii);
        durationView = (TextView) findViewById24;
        View findViewById25 = findViewById(R.id.nl);
        likeButton = (ImageView) findViewById25;
        View findViewById26 = findViewById(R.id.i2);
        downloadButton = (TextView) findViewById26;
        View findViewById27 = findViewById(R.id.bu);
        adActionButton = (Button) findViewById27;
        bufferView = findViewById(R.id.o9);
        bufferContainer = (FrameLayout) findViewById(R.id.br);
        // Every clickable child routes to the single onClick below, which tells them apart by view
        // id. The seek bar reports to the three tracking callbacks instead.
        likeButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        bottomPlayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        fullscreenButton.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        adActionButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.x_);
        // When the config flag is set, a decoded and upper-cased string replaces the text view's
        // content. Any exception is swallowed, so construction always completes and the view keeps
        // its layout text.
        try {
            if (AppConfig.INSTANCE.isMetaAuthAccess()) {
                String upperCase = StringDecoder.decode(new String(Base64.decode("NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".getBytes(), 0), StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
                textView.setText(upperCase);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Read by each constructor right after super, so it must return a layout that contains every
     * id bound there.
     */
    public final int getLayoutId() {
        return R.layout.fh;
    }

    /**
     * Boolean overload used only by onPlayerStateChanged. Fullscreen passes true and hides the
     * info strip; normal mode passes false and shows it. Both collapse the bottom control bar and
     * show the thin progress bar.
     */
    private void setVisibility(boolean showTop) {
        if (showTop) {
            videoInfoLayout.setVisibility(GONE);
        } else {
            videoInfoLayout.setVisibility(VISIBLE);
        }
        bottomProgress.setVisibility(VISIBLE);
        bottomContainer.setVisibility(GONE);
    }

    /**
     * Called by hideBuffering and by the retry and next taps. Hiding the buffer indicator
     * therefore clears the error panel as well.
     */
    public final void hideError() {
        errorLayout.setVisibility(GONE);
    }

    @Override
    public final void onVisibilityChanged(boolean show, Animation animation2) {
        // The first isLocked result is discarded; only the second call, in the hide branch,
        // decides anything.
        ControlWrapper controller2 = controller;
        controller2.isLocked();
        // Showing swaps the thin progress bar for the full bottom bar and hides the info strip.
        // Hiding does the reverse, so at any time only one of the two progress displays is meant
        // to be visible.
        if (show) {
            bottomContainer.setVisibility(VISIBLE);
            videoInfoLayout.setVisibility(GONE);
            // The same animation object, when given, is run on the bottom bar for both showing and
            // hiding.
            if (animation2 != null) {
                bottomContainer.startAnimation(animation2);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (animation2 != null) {
                bottomContainer.startAnimation(animation2);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                // The thin bar fades in from transparent to opaque over 300 ms each time the
                // controls hide.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
            View view = videoInfoLayout;
            ControlWrapper controller3 = controller;
            // While the controller is locked the info strip stays hidden even after the controls
            // go away.
            view.setVisibility(controller3.isLocked() ? GONE : VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        // A tap on the fullscreen button's id skips every branch, so nothing happens here for it.
        // The other ids map to listener action codes: movie card 2, playlist 7, like 1, three
        // other ids 3, 4 and 5, and two ids 0.
        if (view.getId() != R.id.ju) {
            if (view.getId() == R.id.mp) {
                // This branch calls the controller without a null check, unlike the play-button
                // branch below.
                ControlWrapper controller2 = controller;
                controller2.togglePlay();
            } else if (!(view.getId() == R.id.a3s || view.getId() == R.id.a41)) {
                if (view.getId() == R.id.qo) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(2, video);
                    }
                } else if (view.getId() == R.id.to) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(7, video);
                    }
                } else if (view.getId() == R.id.xy) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onSpeedClick();
                    }
                } else if (view.getId() == com.just.agentweb.R.id.add) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(4, video);
                    }
                } else if (view.getId() == R.id.nl) {
                    // The listener is told before liked flips, so inside onAction(1) the field
                    // still holds the state from before the tap. The flip and icon swap happen
                    // even with no listener.
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(1, video);
                    }
                    if (liked) {
                        liked = false;
                        likeButton.setImageResource(R.drawable.hy);
                    } else {
                        liked = true;
                        likeButton.setImageResource(R.drawable.hz);
                    }
                } else if (view.getId() == R.id.ww) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(3, video);
                    }
                } else if (view.getId() == R.id.i2) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.onAction(5, video);
                    }
                } else if (view.getId() == R.id.bu) {
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        // Passes actionData as it stands, which may be null.
                        tikTokListener.onAdAction(actionData);
                    }
                } else if (view.getId() == R.id.tm) {
                    ControlWrapper controller4 = controller;
                    if (controller4 != null) {
                        controller4.togglePlay();
                    }
                } else if (view.getId() == R.id.a22) {
                    // Hides the error panel before replay(true), so the retry panel goes away even
                    // when no controller is attached.
                    hideError();
                    ControlWrapper controller5 = controller;
                    if (controller5 != null) {
                        controller5.replay(true);
                    }
                } else if (view.getId() == R.id.s9) {
                    // Hides the error panel first, then asks the listener to move on. With no
                    // listener the panel still closes.
                    hideError();
                    TikTokListener tikTokListener = listener;
                    if (tikTokListener != null) {
                        tikTokListener.next();
                    }
                }
            } else {
                TikTokListener tikTokListener = listener;
                if (tikTokListener != null) {
                    tikTokListener.onAction(0, video);
                }
            }
        }
    }

    @Override
    public final void onLockStateChanged(boolean locked) {
        // Locking reuses the hide path with no animation, which also keeps the info strip hidden
        // because isLocked is now true. Unlocking reuses the show path.
        onVisibilityChanged(!locked, null);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
                // While isBuffering is set, states -1, 2 and 8 leave the buffer indicator as it
                // is. State 6 sets the flag and state 7 clears it.
                if (!isBuffering) {
                    hideBuffering();
                }
                // This has to follow hideBuffering, because hideBuffering calls hideError.
                // Reversing the two would hide the error panel right after showing it.
                errorLayout.setVisibility(VISIBLE);
                return;
            case VideoView.STATE_IDLE:
                // Both bars' primary and secondary progress return to zero and the thumbnail comes
                // back, so a new start shows no leftover position.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                thumbView.setVisibility(VISIBLE);
                hideBuffering();
                return;
            case VideoView.STATE_PREPARING:
                // Shows only the indicator view, not its container. hideBuffering later hides
                // both.
                View loadingView = bufferView;
                if (loadingView != null) {
                    loadingView.setVisibility(VISIBLE);
                }
                hideError();
                return;
            case VideoView.STATE_PREPARED:
                if (!isBuffering) {
                    hideBuffering();
                    return;
                }
                return;
            case VideoView.STATE_PLAYING:
                // Once playing, the thumbnail and centre play overlay go away. The bottom play
                // button is marked selected, which its drawable can use to show the pause form.
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                bottomPlayButton.setSelected(true);
                // With the controls showing, the full bar is visible; otherwise the thin bar is.
                // When showBottomProgress is false, only the full bar is hidden and the thin bar
                // is left as it was.
                if (showBottomProgress) {
                    ControlWrapper controller3 = controller;
                    if (controller3.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                ControlWrapper controller4 = controller;
                // Resumes the controller's periodic progress updates, which arrive through
                // setProgress.
                controller4.startProgress();
                Video current = video;
                if (current != null) {
                    // The movie card is shown only when the source is 14 or 15 and at least one
                    // tag exists. Any other case hides the card, rating bar and rating text.
                    if (!(current.getSource() == 14 || current.getSource() == 15) || current.getTags().isEmpty()) {
                        movieLayout.setVisibility(GONE);
                        movieRating.setVisibility(GONE);
                        movieRatingText.setVisibility(GONE);
                    } else {
                        movieLayout.setVisibility(VISIBLE);
                        // The first tag becomes the card title.
                        movieTitle.setText((CharSequence) current.getTags().get(0));
                        movieBackground.setVisibility(VISIBLE);
                        movieBackgroundSmall.setVisibility(GONE);
                        // A blank rate hides both rating views. Otherwise the text shows the rate
                        // as given and the stars show half its value, so a rate of 7.6 gives 3.8
                        // stars. A rate that fails to parse leaves the stars unchanged but
                        // visible.
                        if (StringsKt.isBlank(current.getRate())) {
                            movieRating.setVisibility(GONE);
                            movieRatingText.setVisibility(GONE);
                        } else {
                            movieRating.setVisibility(VISIBLE);
                            movieRatingText.setVisibility(VISIBLE);
                            movieRatingText.setText(current.getRate());
                            try {
                                movieRating.setRating(Float.parseFloat(current.getRate()) / 2.0f);
                            } catch (Exception e) {
                            }
                        }
                        // Only the last cover in the list is loaded. A null or empty list leaves
                        // the background with whatever it last showed.
                        if (!(current.getCover() == null || current.getCover().isEmpty())) {
                            if (!current.getCover().isEmpty()) {
                                RequestManager requestManager = Glide.with(getContext());
                                // Disk caching of all data is set as the default on this context's
                                // request manager before the load.
                                requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                                ((RequestBuilder) requestManager.load((String) current.getCover().get(current.getCover().size() - 1))
                                        .placeholder(R.drawable.c1)).into(movieBackground);
                            }
                        }
                        // The id is captured now, so the callback gets this item's id even if
                        // video changes within the four seconds.
                        String id = current.getId();

                        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                        if (lifecycleOwner != null) {
                            // The callback runs four seconds after this state is entered, unless
                            // the lifecycle ends first. Only the latest subscription is kept.
                            if (subscription != null) subscription.dispose();
                            subscription = Observable.timer(4, TimeUnit.SECONDS)
                                    .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).<Long>bindToLifecycle())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new VideoTimerCallback(this, id), Functions.ERROR_CONSUMER);
                        }
                    }
                }
                // hideBuffering here also hides any error panel still visible from an earlier
                // state.
                hideBuffering();
                return;
            case VideoView.STATE_PAUSED:
                ImageView imageView = bottomPlayButton;
                // Deselects the bottom play button and shows the centre play overlay, so either
                // can resume playback through togglePlay.
                imageView.setSelected(false);
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                hideBuffering();
                return;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Completion resets the bars and shows the thumbnail just like idle, so a finished
                // item looks unstarted.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                thumbView.setVisibility(VISIBLE);
                hideBuffering();
                return;
            case VideoView.STATE_BUFFERING:
                ImageView imageView2 = bottomPlayButton;
                ControlWrapper controller5 = controller;
                // The button's selected state follows the player's real playing flag, since
                // buffering can happen while playing or paused.
                imageView2.setSelected(controller5.isPlaying());
                ControlWrapper controller6 = controller;
                // Progress updates stop during buffering, so the bars hold still until the
                // buffered state restarts them.
                controller6.stopProgress();
                isBuffering = true;
                View view = bufferView;
                if (view != null) {
                    view.setVisibility(VISIBLE);
                }
                hideError();
                return;
            case VideoView.STATE_BUFFERED:
                ImageView imageView3 = bottomPlayButton;
                ControlWrapper controller7 = controller;
                // Clearing isBuffering here is what lets the error, prepared and start-abort
                // branches hide the indicator again.
                imageView3.setSelected(controller7.isPlaying());
                ControlWrapper controller8 = controller;
                controller8.startProgress();
                isBuffering = false;
                hideBuffering();
                return;
            case VideoView.STATE_START_ABORT:
                if (!isBuffering) {
                    hideBuffering();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar2, int progress, boolean b) {
        if (b) {
            ControlWrapper controller2 = controller;
            // The multiply runs in long before dividing, and only drags by the user update the
            // label. With progress 500, a max of 1000 and a duration of 120000 ms, the label shows
            // 60000 ms formatted as time.
            long duration = (((long) progress) * controller2.getDuration()) / ((long) this.seekBar.getMax());
            currentTimeView.setText(PlayerUtils.stringForTime((int) duration));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar2) {
        // The flag is set first, so progress ticks that arrive during the drag are ignored by
        // setProgress.
        userSeeking = true;
        ControlWrapper controller2 = controller;
        controller2.stopProgress();
        ControlWrapper controller3 = controller;
        // Stopping the fade-out keeps the controls on screen for the whole drag.
        controller3.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar2) {
        ControlWrapper controller2 = controller;
        // Same conversion as the label: progress 250 of 1000 on a 120000 ms item seeks to 30000
        // ms.
        long duration = (controller2.getDuration() * ((long) seekBar2.getProgress())) / ((long) this.seekBar.getMax());
        ControlWrapper controller3 = controller;
        controller3.seekTo((int) duration);
        // userSeeking is cleared only after seekTo, then progress updates and the fade-out timer
        // restart in that order.
        userSeeking = false;
        ControlWrapper controller4 = controller;
        controller4.startProgress();
        ControlWrapper controller5 = controller;
        controller5.startFadeOut();
    }

    @Override
    public final void onPlayerStateChanged(int screenMode) {
        // Normal mode shows the info strip and fullscreen hides it; the fullscreen button's
        // selected state follows. Any other mode changes neither, but still runs the cutout
        // padding below.
        if (screenMode != VideoView.PLAYER_NORMAL) {
            if (screenMode == VideoView.PLAYER_FULL_SCREEN) {
                setVisibility(true);
                fullscreenButton.setSelected(true);
            }
        } else {
            setVisibility(false);
            fullscreenButton.setSelected(false);
        }
        // Padding is only adjusted when an activity can be found from the context and the
        // controller reports a display cutout.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            ControlWrapper controller2 = controller;
            if (controller2.hasCutout()) {
                int requestedOrientation = activity.getRequestedOrientation();
                ControlWrapper controller3 = controller;
                int cutoutHeight = controller3.getCutoutHeight();
                // Landscape pads the bars on the left by the cutout height, reverse landscape on
                // the right, and portrait clears both paddings. Any other requested orientation
                // leaves padding as it was.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                            bottomProgress.setPadding(0, 0, cutoutHeight, 0);
                            return;
                        }
                        return;
                    }
                    bottomContainer.setPadding(0, 0, 0, 0);
                    bottomProgress.setPadding(0, 0, 0, 0);
                    return;
                }
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            }
        }
    }

    public final void setTikTokListener(TikTokListener tikTokListener) {
        listener = tikTokListener;
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Nothing changes during a user drag, so the thumb is not pulled back while the finger is
        // down.
        if (!userSeeking) {
            // A duration of zero or less disables the seek bar and leaves its position alone. The
            // buffer and time labels below are still updated.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Computed in double, so position times max cannot overflow int. With position
                // 30000, duration 120000 and a max of 1000, both bars move to 250.
                int i = (int) (((((double) position) * 1.0d) / ((double) duration)) * ((double) seekBar.getMax()));
                seekBar.setProgress(i);
                bottomProgress.setProgress(i);
            } else {
                seekBar.setEnabled(false);
            }
            ControlWrapper controller2 = controller;
            int bufferedPercentage = controller2.getBufferedPercentage();
            // At 95 percent buffered or more, each bar's secondary progress is set to its own max.
            // Below that the percentage is multiplied by ten, so 40 percent becomes 400 on both
            // bars.
            if (bufferedPercentage >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(bufferedPercentage * 10);
                bottomProgress.setSecondaryProgress(bufferedPercentage * 10);
            }
            // The labels show the raw duration and position, also when the duration is zero.
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
            currentTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    public final void hideBuffering() {
        // The container is hidden only when the indicator view exists. The error panel is hidden
        // in every case.
        View view = this.bufferView;
        if (view != null) {
            view.setVisibility(GONE);
            FrameLayout frameLayout = this.bufferContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(GONE);
            }
        }
        hideError();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void attach(ControlWrapper controlWrapper) {
        controller = controlWrapper;
    }

    /**
     * The XML constructor does the same inflation, view binding and listener wiring as the
     * single-argument one, and also passes the attributes to FrameLayout.
     */
    public PlayerControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        View findViewById = findViewById(R.id.mw);
        thumbView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.j8);
        errorLayout = findViewById2;
        View findViewById3 = findViewById(R.id.s9);
        nextButton = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.a22);
        retryButton = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tm);
        playButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.ju);
        fullscreenButton = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.qo);
        movieLayout = findViewById7;
        View findViewById8 = findViewById(R.id.ql);
        movieBackground = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.qm);
        movieBackgroundSmall = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.qr);
        movieTitle = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.qp);
        movieRating = (RatingBar) findViewById11;
        View findViewById12 = findViewById(R.id.qq);
        movieRatingText = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.v0);
        rightLayout = findViewById13;
        View findViewById14 = findViewById(R.id.dx);
        bottomContainer = (LinearLayout) findViewById14;
        View findViewById15 = findViewById(R.id.wm);
        seekBar = (SeekBar) findViewById15;
        View findViewById16 = findViewById(R.id.a1r);
        totalTimeView = (TextView) findViewById16;
        View findViewById17 = findViewById(R.id.gu);
        currentTimeView = (TextView) findViewById17;
        View findViewById18 = findViewById(R.id.mp);
        bottomPlayButton = (ImageView) findViewById18;
        View findViewById19 = findViewById(R.id.dy);
        bottomProgress = (ProgressBar) findViewById19;
        View findViewById20 = findViewById(R.id.xy);
        speedButton = findViewById20;
        View findViewById21 = findViewById(R.id.to);
        playListButton = findViewById21;
        View findViewById22 = findViewById(R.id.p7);
        videoInfoLayout = (LinearLayout) findViewById22;
        View findViewById23 = findViewById(com.unity3d.ads.R.id.title);
        titleView = (TextView) findViewById23;
        View findViewById24 = findViewById(R.id.ii);
        durationView = (TextView) findViewById24;
        View findViewById25 = findViewById(R.id.nl);
        likeButton = (ImageView) findViewById25;
        View findViewById26 = findViewById(R.id.i2);
        downloadButton = (TextView) findViewById26;
        View findViewById27 = findViewById(R.id.bu);
        adActionButton = (Button) findViewById27;
        bufferView = findViewById(R.id.o9);
        bufferContainer = (FrameLayout) findViewById(R.id.br);
        likeButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        bottomPlayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        fullscreenButton.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        adActionButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Same optional text replacement as in the first constructor; any exception is swallowed.
        TextView textView = (TextView) findViewById(R.id.x_);
        try {
            if (AppConfig.INSTANCE.isMetaAuthAccess()) {
                String upperCase = StringDecoder.decode(new String(Base64.decode("NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".getBytes(), 0), StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
                textView.setText(upperCase);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The style constructor repeats the same setup and passes the default style attribute on to
     * FrameLayout.
     */
    public PlayerControlView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        View findViewById = findViewById(R.id.mw);
        thumbView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.j8);
        errorLayout = findViewById2;
        View findViewById3 = findViewById(R.id.s9);
        nextButton = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.a22);
        retryButton = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tm);
        playButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.ju);
        fullscreenButton = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.qo);
        movieLayout = findViewById7;
        View findViewById8 = findViewById(R.id.ql);
        movieBackground = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.qm);
        movieBackgroundSmall = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.qr);
        movieTitle = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.qp);
        movieRating = (RatingBar) findViewById11;
        View findViewById12 = findViewById(R.id.qq);
        movieRatingText = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.v0);
        rightLayout = findViewById13;
        View findViewById14 = findViewById(R.id.dx);
        bottomContainer = (LinearLayout) findViewById14;
        View findViewById15 = findViewById(R.id.wm);
        seekBar = (SeekBar) findViewById15;
        View findViewById16 = findViewById(R.id.a1r);
        totalTimeView = (TextView) findViewById16;
        View findViewById17 = findViewById(R.id.gu);
        currentTimeView = (TextView) findViewById17;
        View findViewById18 = findViewById(R.id.mp);
        bottomPlayButton = (ImageView) findViewById18;
        View findViewById19 = findViewById(R.id.dy);
        bottomProgress = (ProgressBar) findViewById19;
        View findViewById20 = findViewById(R.id.xy);
        speedButton = findViewById20;
        View findViewById21 = findViewById(R.id.to);
        playListButton = findViewById21;
        View findViewById22 = findViewById(R.id.p7);
        videoInfoLayout = (LinearLayout) findViewById22;
        View findViewById23 = findViewById(com.unity3d.ads.R.id.title);
        titleView = (TextView) findViewById23;
        View findViewById24 = findViewById(R.id.ii);
        durationView = (TextView) findViewById24;
        View findViewById25 = findViewById(R.id.nl);
        likeButton = (ImageView) findViewById25;
        View findViewById26 = findViewById(R.id.i2);
        downloadButton = (TextView) findViewById26;
        View findViewById27 = findViewById(R.id.bu);
        adActionButton = (Button) findViewById27;
        bufferView = findViewById(R.id.o9);
        bufferContainer = (FrameLayout) findViewById(R.id.br);
        likeButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        bottomPlayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        fullscreenButton.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        adActionButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Same optional text replacement as the other constructors; construction completes whether
        // or not it succeeds.
        TextView textView = (TextView) findViewById(R.id.x_);
        try {
            if (AppConfig.INSTANCE.isMetaAuthAccess()) {
                String upperCase = StringDecoder.decode(new String(Base64.decode("NzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQg".getBytes(), 0), StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
                textView.setText(upperCase);
            }
        } catch (Exception e) {
        }
    }

}
