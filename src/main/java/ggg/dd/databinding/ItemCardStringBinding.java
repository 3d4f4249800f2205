/*
 * Binds a CardView layout with two required children, an ImageView and a TextView. inflate builds
 * the tree, and bind looks the children up in a fixed order, stopping at the first one missing and
 * throwing a NullPointerException that names its id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardStringBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView arrow;

  public final TextView name;

  private ItemCardStringBinding(CardView rootView, ImageView arrow, TextView name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.name = name;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCardStringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardStringBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardStringBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in order, so when both children are missing the message names this arrow
      // id, not the name id.
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.cx);
      if (arrow == null) {
        id = R.id.cx;
        break missingId;
      }

      // This is the same id that ItemBigCardStringBinding binds to its only TextView.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (name == null) {
        id = R.id.rv;
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemCardStringBinding((CardView) rootView, arrow, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
