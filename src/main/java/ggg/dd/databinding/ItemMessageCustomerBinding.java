/*
 * Binds a RelativeLayout layout with three required children: a LinearLayout and two TextViews.
 * inflate builds the tree and passes it to bind, which checks avatarIv, nameTv and timeTv in that
 * order and throws a NullPointerException with the resource name of the first missing id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageCustomerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field holds a LinearLayout, and bind looks it up with that type.
   */
  public final LinearLayout avatarIv;

  public final TextView nameTv;

  public final TextView timeTv;

  private ItemMessageCustomerBinding(RelativeLayout rootView, LinearLayout avatarIv,
      TextView nameTv, TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMessageCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMessageCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.e8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageCustomerBinding bind(View rootView) {
    int id;
    missingId: {
      // If the view with this id is not a LinearLayout, the assignment throws ClassCastException
      // before the other lookups run.
      LinearLayout avatarIv = ViewBindings.findChildViewById(rootView, R.id.d7);
      if (avatarIv == null) {
        id = R.id.d7;
        break missingId;
      }

      TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.rw);
      if (nameTv == null) {
        id = R.id.rw;
        break missingId;
      }

      // Checked last, so it appears in the message only when avatarIv and nameTv were both found.
      TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.a14);
      if (timeTv == null) {
        id = R.id.a14;
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so any missing child is
      // reported before a wrong root type.
      return new ItemMessageCustomerBinding((RelativeLayout) rootView, avatarIv, nameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
