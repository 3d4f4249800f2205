/*
 * Binds a layout whose root is a badge-capable linear layout holding a required ImageView and
 * TextView. inflate creates the tree and passes it to bind, which checks itemIv and then itemTv
 * and throws a NullPointerException naming the first id it cannot find. The root is also exposed
 * as itemRoot.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainBinding implements ViewBinding {
  private final BGABadgeLinearLayout rootView;

  public final ImageView itemIv;

  /**
   * The root itself, set by a cast, so it is the same object that getRoot() returns.
   */
  public final BGABadgeLinearLayout itemRoot;

  public final TextView itemTv;

  private ItemMainBinding(BGABadgeLinearLayout rootView, ImageView itemIv,
      BGABadgeLinearLayout itemRoot, TextView itemTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemRoot = itemRoot;
    this.itemTv = itemTv;
  }

  @Override
  public BGABadgeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a null parent the root's XML layout attributes are dropped; with a non-null parent they
    // are kept even when it is not attached.
    View root = inflater.inflate(R.layout.e7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView itemIv = ViewBindings.findChildViewById(rootView, R.id.m2);
      if (itemIv == null) {
        id = R.id.m2;
        break missingId;
      }

      // The cast sits between the two lookups, so a missing icon is reported first, then a wrong
      // root type, then a missing label.
      BGABadgeLinearLayout itemRoot = (BGABadgeLinearLayout) rootView;

      // The same itemTv id as in ItemButtonsBinding and ItemLottieButtonsBinding.
      TextView itemTv = ViewBindings.findChildViewById(rootView, R.id.m9);
      if (itemTv == null) {
        id = R.id.m9;
        break missingId;
      }

      return new ItemMainBinding((BGABadgeLinearLayout) rootView, itemIv, itemRoot, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
