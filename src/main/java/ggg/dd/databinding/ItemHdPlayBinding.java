/*
 * Binds a layout whose LinearLayout root holds one required TextView button, also exposing the
 * root as itemLy. inflate creates the tree and passes it to bind, which fails with a
 * NullPointerException naming the button id if the view is absent.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHdPlayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemBtn;

  /**
   * Set by casting the root, so it and getRoot() are the same object.
   */
  public final LinearLayout itemLy;

  private ItemHdPlayBinding(LinearLayout rootView, TextView itemBtn, LinearLayout itemLy) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemLy = itemLy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHdPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHdPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the view is added below, so a
    // null parent then throws.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHdPlayBinding bind(View rootView) {
    int id;
    missingId: {
      TextView itemBtn = ViewBindings.findChildViewById(rootView, R.id.m1);
      if (itemBtn == null) {
        id = R.id.m1;
        break missingId;
      }

      // The cast runs only after itemBtn is found, so a missing button is reported ahead of a
      // wrong root type.
      LinearLayout itemLy = (LinearLayout) rootView;

      return new ItemHdPlayBinding((LinearLayout) rootView, itemBtn, itemLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
