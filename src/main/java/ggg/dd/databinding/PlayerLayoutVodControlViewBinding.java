/*
 * Binds the on-demand playback control layout: a FrameLayout root with fifteen required children,
 * including containers, a bottom ProgressBar, time texts, a SeekBar, image buttons and several
 * option texts. The inflate overloads build the tree, attach it only on request, and pass it to
 * bind. bind resolves each child in field order and either returns a fully populated binding or
 * throws a NullPointerException for the first missing id. The resulting fields are final and point
 * straight into the inflated hierarchy.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

public final class PlayerLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView changePlayerCore;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lyFullController;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView shareWeb;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvChangeSource;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSwitchVideo;

  private PlayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView changePlayerCore, @NonNull TextView currTime,
      @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull LinearLayout lyFullController, @NonNull ImageView playNext,
      @NonNull SeekBar seekBar, @NonNull TextView shareWeb, @NonNull TextView totalTime,
      @NonNull TextView tvChangeSource, @NonNull TextView tvScale, @NonNull TextView tvSpeed,
      @NonNull TextView tvSwitchVideo) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.changePlayerCore = changePlayerCore;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.lyFullController = lyFullController;
    this.playNext = playNext;
    this.seekBar = seekBar;
    this.shareWeb = shareWeb;
    this.totalTime = totalTime;
    this.tvChangeSource = tvChangeSource;
    this.tvScale = tvScale;
    this.tvSpeed = tvSpeed;
    this.tvSwitchVideo = tvSwitchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself comes back; with attachToParent true, the parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.hz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen steps sets id, searches below the root and breaks out on null. For
    // example, if only the seek bar is missing, the first eight lookups succeed, the ninth breaks
    // with id equal to the seek bar's id, and the remaining six are skipped.
    missingId: {
      // The bottom container, fullscreen, play and switch-video ids match the fields used by the
      // live control binding, so both control layouts share these id names.
      id = R.id.dx;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dy;
      // bottomProgress is a ProgressBar and seekBar further down is a SeekBar; each lookup casts
      // to the declared type, so a view of another type under these ids fails at runtime.
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView changePlayerCore = ViewBindings.findChildViewById(rootView, id);
      if (changePlayerCore == null) {
        break missingId;
      }

      id = R.id.gu;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.ju;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.mp;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.on;
      LinearLayout lyFullController = ViewBindings.findChildViewById(rootView, id);
      if (lyFullController == null) {
        break missingId;
      }

      id = R.id.tj;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.wm;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView shareWeb = ViewBindings.findChildViewById(rootView, id);
      if (shareWeb == null) {
        break missingId;
      }

      id = R.id.a1r;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.a2i;
      TextView tvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.a31;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.a34;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The last lookup; passing it means all fifteen children exist, and only then is the binding
      // built.
      id = R.id.a38;
      TextView tvSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PlayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, changePlayerCore, currTime, fullscreen, ivPlay, lyFullController, playNext,
          seekBar, shareWeb, totalTime, tvChangeSource, tvScale, tvSpeed, tvSwitchVideo);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // turns it into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
