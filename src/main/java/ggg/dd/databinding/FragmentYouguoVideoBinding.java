/*
 * Wraps fragment_youguo_video. inflate builds the tree against an optional parent, adds it on
 * request and calls bind. bind casts the root to FrameLayout and finds the scroll-to-top button,
 * the list and the refresh layout by id beneath it. bind also works on a tree of the same layout
 * that was inflated elsewhere.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

/**
 * Binding for layout fragment_youguo_video: a refreshable list with a scroll-to-top button.
 */
public final class FragmentYouguoVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentYouguoVideoBinding(@NonNull FrameLayout rootView, @NonNull Button btnTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouguoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from the parent and leaves the
    // add to the next step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_youguo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouguoVideoBinding bind(@NonNull View rootView) {
    // The arguments are looked up in order btn_top, recycler_view, refresh_layout. Each is
    // searched among the root's descendants.
    return new FragmentYouguoVideoBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.btn_top),
        ViewBindings.findChildViewById(rootView, R.id.recycler_view),
        ViewBindings.findChildViewById(rootView, R.id.refresh_layout));
  }
}
