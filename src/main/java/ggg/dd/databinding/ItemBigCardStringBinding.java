/*
 * Wraps a layout whose root is a CardView holding one required TextView. inflate creates the tree
 * and hands it to bind, which returns the binding or throws with the resource name of the missing
 * id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBigCardStringBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView name;

  private ItemBigCardStringBinding(CardView rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemBigCardStringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBigCardStringBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block gives every failed lookup one exit: it records the id and breaks, and the
   * code after the block turns that id into a name for the exception message.
   */
  public static ItemBigCardStringBinding bind(View rootView) {
    int id;
    missingId: {
      TextView name = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (name == null) {
        id = R.id.rv;
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new ItemBigCardStringBinding((CardView) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
