/*
 * Binds the fragment_youguo_video layout under a second type. FragmentYouguoVideoBinding inflates
 * the same layout. inflate builds the tree and adds it on request. The private constructor finds
 * the scroll-to-top button, the list and the refresh layout by id under the FrameLayout root.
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
 * Binding of a movie list: the same refreshable list with a scroll-to-top button as the video
 * lists (layout fragment_youguo_video).
 */
public final class FragmentMovieHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The lookups run in the constructor and there is no bind method, so inflate is the only way to
   * create this binding.
   */
  private FragmentMovieHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.btnTop = ViewBindings.findChildViewById(rootView, R.id.btn_top);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    this.refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youguo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // fragment_youguo_video's root must be a FrameLayout for this cast. A non-null parent is
    // required when attachToParent is true.
    return new FragmentMovieHomeBinding((FrameLayout) root);
  }
}
