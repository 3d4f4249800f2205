/*
 * Keeps references to a card layout for a list row, holding text, images, a progress bar and a
 * slanted label. The root CardView doubles as itemLy. Callers inflate through inflate, or pass an
 * existing tree to bind, which checks the seven child ids in order and throws at the first one
 * that is missing.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListMovieHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares id ii with the field of the same name in the other player layout binding; the two are
   * separate views in separate trees.
   */
  @NonNull
  public final TextView durationTv;

  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final ImageView platinumIv;

  /**
   * A plain ProgressBar; bind only locates it and sets no range or value.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A SlantedTextView from an external library. Its id constant comes from a different library
   * package's R class.
   */
  @NonNull
  public final SlantedTextView radio;

  @NonNull
  public final TextView title;

  private ListMovieHistoryBinding(@NonNull CardView rootView, @NonNull TextView durationTv,
      @NonNull CardView itemLy, @NonNull TextView mediaTitle, @NonNull ImageView movieBg,
      @NonNull ImageView platinumIv, @NonNull ProgressBar progress,
      @NonNull SlantedTextView radio, @NonNull TextView title) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.itemLy = itemLy;
    this.mediaTitle = mediaTitle;
    this.movieBg = movieBg;
    this.platinumIv = platinumIv;
    this.progress = progress;
    this.radio = radio;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the CardView root itself and not the parent.
    View root = inflater.inflate(R.layout.fn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // durationTv is checked before the root cast, so its absence is reported even if the root is
      // the wrong type.
      id = R.id.ii;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      // The root is taken as itemLy directly; a non-CardView root throws ClassCastException here.
      CardView itemLy = (CardView) rootView;
      id = R.id.q3;
      TextView mediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.ql;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.ti;
      ImageView platinumIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (platinumIv == null) {
        break missingId;
      }

      id = R.id.u1;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The radio id is read from another library's R class, and the title id below from yet
      // another, rather than from the app's own resources.
      id = com.just.agentweb.R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Several share a type, such as the
      // three TextViews, so a swap would still compile and bind the wrong views.
      return new ListMovieHistoryBinding((CardView) rootView, durationTv, itemLy, mediaTitle,
          movieBg, platinumIv, progress, radio, title);
    }
    // Only reached after a break, with id holding the failed lookup. That id is converted to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
