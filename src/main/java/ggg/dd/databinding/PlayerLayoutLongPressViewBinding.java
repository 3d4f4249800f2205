/*
 * Binds a layout whose only exposed view is its FrameLayout root; bind performs no child lookups,
 * so it accepts any FrameLayout root.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import movie.free.hd.asia.R;

public final class PlayerLayoutLongPressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlayerLayoutLongPressViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only input rejected, and the exception message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException; nothing inside the
    // layout is checked.
    return new PlayerLayoutLongPressViewBinding((FrameLayout) rootView);
  }
}
