/*
 * Holds typed references to the views of one card-shaped list row, built either by inflating
 * layout fo or by binding a view tree that already exists. inflate creates the tree and passes its
 * root to bind. bind looks up eight required child views by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. The card root serves twice, as
 * the value getRoot returns and as the itemLy field. Once built, every field is final and
 * non-null, so callers can read the views without checks.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListMovieItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final ImageView platinumIv;

  @NonNull
  public final SlantedTextView radio;

  @NonNull
  public final LinearLayout searchTag;

  @NonNull
  public final TextView season;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ListMovieItemBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull ImageView movieBg, @NonNull ImageView platinumIv, @NonNull SlantedTextView radio,
      @NonNull LinearLayout searchTag, @NonNull TextView season, @NonNull TextView sourceName,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.platinumIv = platinumIv;
    this.radio = radio;
    this.searchTag = searchTag;
    this.season = season;
    this.sourceName = sourceName;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieItemBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
    // The inflater always gets false here, even when a parent is given. The parent only supplies
    // layout params, and attaching is left to addView, so bind always receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      // The root must itself be a CardView; any other root type makes this cast throw
      // ClassCastException before any lookup runs.
      CardView itemLy = (CardView) rootView;

      id = R.id.ql;
      // findChildViewById searches below the root and returns null when no view has this id; a
      // found view of another type makes the cast throw.
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.ti;
      ImageView platinumIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (platinumIv == null) {
        break missingId;
      }

      // This id value is read from another library's R class, as is the title id, so the layout's
      // views must carry those same ids.
      id = com.just.agentweb.R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.wf;
      LinearLayout searchTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTag == null) {
        break missingId;
      }

      id = R.id.wi;
      TextView season = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.xq;
      TextView sourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.zh;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned a view.
      return new ListMovieItemBinding((CardView) rootView, itemLy, movieBg, platinumIv, radio,
          searchTag, season, sourceName, tag, title);
    }
    // For example, if no view has R.id.wi, season is null and the block is left with id equal to
    // R.id.wi. The message then names that id in package:type/entry form. Only the first missing
    // view is reported, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
