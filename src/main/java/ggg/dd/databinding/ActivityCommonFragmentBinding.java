/*
 * Holds the root FrameLayout of activity_common_fragment. inflate builds it without a parent, so
 * the caller attaches the root, for example with setContentView.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import movie.free.hd.asia.R;

/**
 * Binding for layout activity_common_fragment: the frame a page goes in.
 */
public final class ActivityCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCommonFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's root is returned detached.
    View root = inflater.inflate(R.layout.activity_common_fragment, null, false);
    return new ActivityCommonFragmentBinding((FrameLayout) root);
  }
}
