/*
 * Binds a bottom popup layout whose root is a LinearLayout, exposing its title text view and an
 * inner LinearLayout container. Both inflate overloads end in bind, which finds the two children
 * by id and throws if either is missing.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UseHelpBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final LinearLayout webParent;

  /**
   * Private, so instances come only from bind, after both children were found to be non-null.
   */
  private UseHelpBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popupTitle,
      @NonNull LinearLayout webParent) {
    this.rootView = rootView;
    this.popupTitle = popupTitle;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseHelpBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseHelpBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the addView below does the attaching.
    // parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseHelpBottomPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both views are missing the exception names this title id, not
      // the container id.
      id = R.id.tt;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.a4n;
      LinearLayout webParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UseHelpBottomPopupBinding((LinearLayout) rootView, popupTitle, webParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
