/*
 * Binds a LinearLayout layout holding a Lottie animation view and a TextView, both required, and
 * exposes the root as itemRoot. inflate creates the tree and hands it to bind, which checks
 * animationView and then itemTv, throwing a NullPointerException with the first missing id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLottieButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView animationView;

  /**
   * The same object as the root, set by casting it rather than by a lookup.
   */
  public final LinearLayout itemRoot;

  public final TextView itemTv;

  private ItemLottieButtonsBinding(LinearLayout rootView, LottieAnimationView animationView,
      LinearLayout itemRoot, TextView itemTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.itemRoot = itemRoot;
    this.itemTv = itemTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLottieButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLottieButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so only layout params come from the parent; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.e6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLottieButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      // The view found under this id must be a LottieAnimationView, or the assignment throws
      // ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.cp);
      if (animationView == null) {
        id = R.id.cp;
        break missingId;
      }

      // The cast runs after the animation lookup, so a missing animation view is reported before a
      // root of the wrong type.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // This id matches the itemTv id used by ItemButtonsBinding and ItemMainBinding.
      TextView itemTv = ViewBindings.findChildViewById(rootView, R.id.m9);
      if (itemTv == null) {
        id = R.id.m9;
        break missingId;
      }

      return new ItemLottieButtonsBinding((LinearLayout) rootView, animationView, itemRoot, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
