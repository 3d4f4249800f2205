/*
 * Binds a layout that is a lone CardView with no required children. bind only checks for null and
 * casts, so there are no id lookups and no missing-id message.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLargeAdBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Set to the cast root, so this field and getRoot() are the same object.
   */
  public final CardView container;

  private ItemLargeAdBinding(CardView rootView, CardView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemLargeAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLargeAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.e4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLargeAdBinding bind(View rootView) {
    // Unlike the other bind methods, null is rejected at the start with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView container = (CardView) rootView;

    return new ItemLargeAdBinding((CardView) rootView, container);
  }
}
