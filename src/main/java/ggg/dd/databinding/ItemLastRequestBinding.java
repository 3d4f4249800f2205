/*
 * Binds a LinearLayout layout with two ImageViews and a TextView, all required. inflate builds the
 * tree and passes it to bind, which checks imageView, ivDelete and text in that order and throws a
 * NullPointerException naming the first missing id. The root is also exposed as requestItem.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLastRequestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final ImageView ivDelete;

  /**
   * The root itself, set by a cast, so it is the same object that getRoot() returns.
   */
  public final LinearLayout requestItem;

  public final TextView text;

  private ItemLastRequestBinding(LinearLayout rootView, ImageView imageView, ImageView ivDelete,
      LinearLayout requestItem, TextView text) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.requestItem = requestItem;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLastRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLastRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With the one-argument overload the parent is null, so the root's layout attributes from the
    // XML are not applied against any parent.
    View root = inflater.inflate(R.layout.e5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLastRequestBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.l8);
      if (imageView == null) {
        id = R.id.l8;
        break missingId;
      }

      // Checked after imageView, so if both are missing only the imageView id appears in the
      // message.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.mh);
      if (ivDelete == null) {
        id = R.id.mh;
        break missingId;
      }

      // This cast runs after both image lookups and before the text lookup, so a wrong root type
      // is reported ahead of a missing text view.
      LinearLayout requestItem = (LinearLayout) rootView;

      // The text id is taken from another library's R class, so the layout's text view must carry
      // that id for the lookup to succeed.
      TextView text = ViewBindings.findChildViewById(rootView, com.unity3d.ads.R.id.text);
      if (text == null) {
        id = com.unity3d.ads.R.id.text;
        break missingId;
      }

      return new ItemLastRequestBinding((LinearLayout) rootView, imageView, ivDelete, requestItem,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
