/*
 * Binds a row without a picture from layout fr, whose root is a LinearLayout. inflate builds the
 * tree and passes it to bind. bind resolves four child views plus the root in a fixed order, and
 * throws on the first id it cannot find. The root is exposed both through getRoot and as itemLy.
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

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListMovieNoPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView indexName;

  /**
   * The root itself, not a child; bind casts rootView to fill it.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ListMovieNoPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView indexName, @NonNull LinearLayout itemLy, @NonNull TextView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.indexName = indexName;
    this.itemLy = itemLy;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieNoPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieNoPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout's root is what gets bound. The parent only
    // sizes it, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieNoPicItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, so the message can name the missing view.
    missingId: {
      id = R.id.d_;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lo;
      TextView indexName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A tree missing R.id.d_ or R.id.lo therefore
      // fails with the missing-view message before the root's type is ever checked; a
      // non-LinearLayout root with both views present throws ClassCastException here.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.zh;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The title id comes from a library R class, so the layout's title view must carry that
      // value.
      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListMovieNoPicItemBinding((LinearLayout) rootView, back, indexName, itemLy, tag,
          title);
    }
    // For example, if the tag view is absent, id is R.id.zh when the block exits, and that id's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
