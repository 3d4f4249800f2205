/*
 * Binds a layout whose LinearLayout root contains one required TextView. inflate builds the view
 * tree and passes it to bind, which looks up the text view and fails with a NullPointerException
 * naming its id if it is absent.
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

public final class ItemButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root, filled by a cast rather than a child lookup.
   */
  public final LinearLayout itemRoot;

  public final TextView itemTv;

  private ItemButtonsBinding(LinearLayout rootView, LinearLayout itemRoot, TextView itemTv) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.itemTv = itemTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root's layout attributes from the
    // XML are not resolved against any parent.
    View root = inflater.inflate(R.layout.dx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before the child lookup, so a root of the wrong type throws
      // ClassCastException before any id is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // This is the same id that ItemLottieButtonsBinding and ItemMainBinding look up for their
      // itemTv.
      TextView itemTv = ViewBindings.findChildViewById(rootView, R.id.m9);
      if (itemTv == null) {
        id = R.id.m9;
        break missingId;
      }

      return new ItemButtonsBinding((LinearLayout) rootView, itemRoot, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
