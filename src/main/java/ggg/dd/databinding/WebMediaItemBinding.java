/*
 * Binds a media list item layout, rooted at a LinearLayout, to a download image button and a text
 * label. bind finds the two children by id in turn and uses the root as itemLy. It throws a
 * NullPointerException with the resource name of the first missing id.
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

public final class WebMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final TextView itemBtn;

  /**
   * Same instance as the root; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout itemLy;

  private WebMediaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadBtn,
      @NonNull TextView itemBtn, @NonNull LinearLayout itemLy) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.itemBtn = itemBtn;
    this.itemLy = itemLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from here carries the current id to the exception below; a full pass reaches the
    // return.
    missingId: {
      id = R.id.i3;
      ImageView downloadBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView itemBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // The root is cast after both lookups, so an item whose root is not a LinearLayout fails
      // with ClassCastException only once both children exist.
      LinearLayout itemLy = (LinearLayout) rootView;

      return new WebMediaItemBinding((LinearLayout) rootView, downloadBtn, itemBtn, itemLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
