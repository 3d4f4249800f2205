/*
 * Binds a CardView layout that holds two required TextViews. inflate creates the view tree and
 * passes it to bind, which finds tvDay first and then tvWeek, throwing a NullPointerException with
 * the resource name of the first id it cannot find.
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

public final class ItemDayBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvDay;

  public final TextView tvWeek;

  private ItemDayBinding(CardView rootView, TextView tvDay, TextView tvWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created detached and its XML layout attributes
   * have no parent to apply to.
   */
  public static ItemDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDayBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath rootView; if the view found there has another type, the
      // assignment throws ClassCastException.
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.a2m);
      if (tvDay == null) {
        id = R.id.a2m;
        break missingId;
      }

      TextView tvWeek = ViewBindings.findChildViewById(rootView, R.id.a3b);
      if (tvWeek == null) {
        id = R.id.a3b;
        break missingId;
      }

      return new ItemDayBinding((CardView) rootView, tvDay, tvWeek);
    }
    // getResourceName gives the full package:type/entry form, which is appended to the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
