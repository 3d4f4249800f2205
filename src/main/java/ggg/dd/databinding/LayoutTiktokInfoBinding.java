/*
 * Keeps direct references to the 36 child views of one inflated layout, so callers can reach them
 * without repeated lookups. A caller either uses an inflate overload, which inflates the layout
 * and passes the root to bind, or calls bind on a view tree it already inflated. bind looks up
 * every child id in a fixed order and throws at the first one that is absent. A returned binding
 * therefore has every field filled. All fields are final and are set once by the private
 * constructor, and the binding holds no other state.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot without
 * knowing which binding class it holds.
 */
public final class LayoutTiktokInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under id bu. bind casts the lookup result to Button, so a view of a different type at
   * that id fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Button adActionButton;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * A Lottie animation view; like every public field here, it is non-null once bind returns, so
   * callers need no null checks.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final LinearLayout errorLy;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView line;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout lyVideoInfo;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final ImageView movieBgSmall;

  @NonNull
  public final LinearLayout movieLy;

  @NonNull
  public final RatingBar movieRate;

  @NonNull
  public final TextView movieRateText;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playList;

  @NonNull
  public final LinearLayout rightLy;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView showMessage;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedTv;

  /**
   * Unlike the other fields, its id constant is read from another library package's R class rather
   * than the app's own.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSwitchVideo;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Parameter
   * order must match the argument order in bind's constructor call, because many parameters share
   * the type TextView or ImageView, and a swap would still compile.
   */
  private LayoutTiktokInfoBinding(@NonNull FrameLayout rootView, @NonNull Button adActionButton,
      @NonNull FrameLayout adLayout, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull TextView download, @NonNull TextView durationTv,
      @NonNull LinearLayout errorLy, @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull ImageView like, @NonNull TextView line,
      @NonNull FrameLayout loading, @NonNull LinearLayout lyVideoInfo,
      @NonNull ImageView movieBg, @NonNull ImageView movieBgSmall, @NonNull LinearLayout movieLy,
      @NonNull RatingBar movieRate, @NonNull TextView movieRateText, @NonNull TextView movieTitle,
      @NonNull TextView next, @NonNull ImageView playBtn, @NonNull TextView playList,
      @NonNull LinearLayout rightLy, @NonNull SeekBar seekBar, @NonNull TextView showMessage,
      @NonNull TextView speed, @NonNull TextView speedTv, @NonNull TextView title,
      @NonNull TextView totalTime, @NonNull TextView tryAgain, @NonNull TextView tvSpeed,
      @NonNull TextView tvSwitchVideo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.adActionButton = adActionButton;
    this.adLayout = adLayout;
    this.animationView = animationView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.download = download;
    this.durationTv = durationTv;
    this.errorLy = errorLy;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.like = like;
    this.line = line;
    this.loading = loading;
    this.lyVideoInfo = lyVideoInfo;
    this.movieBg = movieBg;
    this.movieBgSmall = movieBgSmall;
    this.movieLy = movieLy;
    this.movieRate = movieRate;
    this.movieRateText = movieRateText;
    this.movieTitle = movieTitle;
    this.next = next;
    this.playBtn = playBtn;
    this.playList = playList;
    this.rightLy = rightLy;
    this.seekBar = seekBar;
    this.showMessage = showMessage;
    this.speed = speed;
    this.speedTv = speedTv;
    this.title = title;
    this.totalTime = totalTime;
    this.tryAgain = tryAgain;
    this.tvSpeed = tvSpeed;
    this.tvSwitchVideo = tvSwitchVideo;
    this.userName = userName;
  }

  /**
   * Returns the outermost FrameLayout, which is the view a caller attaches to a window or parent;
   * the child fields all lie beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any container, and
   * nothing is attached.
   */
  @NonNull
  public static LayoutTiktokInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the root. Passing
    // parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.fh, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so inflate fails in exactly the same way bind does when
    // the layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that code after the labeled block knows which id
    // failed.
    int id;
    // Each step sets id, looks it up and breaks out of this block on null. Reaching the end of the
    // block returns a binding, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bu;
      // findChildViewById searches beneath the root and returns null when no view carries the id.
      // If the view exists with another type, the cast throws ClassCastException instead.
      Button adActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.br;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cp;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dx;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dy;
      ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.gu;
      TextView currTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView download = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ii;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.j8;
      LinearLayout errorLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLy == null) {
        break missingId;
      }

      id = R.id.ju;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.mp;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mw;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.nl;
      ImageView like = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nn;
      TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.o9;
      FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.p7;
      LinearLayout lyVideoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVideoInfo == null) {
        break missingId;
      }

      id = R.id.ql;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.qm;
      ImageView movieBgSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBgSmall == null) {
        break missingId;
      }

      id = R.id.qo;
      LinearLayout movieLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (movieLy == null) {
        break missingId;
      }

      id = R.id.qp;
      RatingBar movieRate = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (movieRate == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView movieRateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieRateText == null) {
        break missingId;
      }

      id = R.id.qr;
      TextView movieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tm;
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.to;
      TextView playList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout rightLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.wm;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView showMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showMessage == null) {
        break missingId;
      }

      id = R.id.xy;
      TextView speed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // This id constant comes from another library package's R class; the lookup uses whatever
      // int that constant holds, the same as for the app's own ids.
      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.a1r;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.a22;
      TextView tryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.a34;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.a38;
      TextView tvSwitchVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      // Last lookup. Adding a view means adding a step in this same pattern, a field and a
      // constructor parameter.
      id = R.id.a3s;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every local is non-null here. The root is cast to FrameLayout, so binding a tree whose
      // root is another type fails with ClassCastException.
      return new LayoutTiktokInfoBinding((FrameLayout) rootView, adActionButton, adLayout,
          animationView, bottomContainer, bottomProgress, currTime, download, durationTv,
          errorLy, fullscreen, ivPlay, ivThumb, like, line, loading, lyVideoInfo, movieBg,
          movieBgSmall, movieLy, movieRate, movieRateText, movieTitle, next, playBtn, playList,
          rightLy, seekBar, showMessage, speed, speedTv, title, totalTime, tryAgain, tvSpeed,
          tvSwitchVideo, userName);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only the earliest absent id in
    // lookup order. For example, if both bu and br were absent, only bu is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
