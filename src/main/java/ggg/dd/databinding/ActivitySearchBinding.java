/*
 * Wraps activity_search in two steps. inflate builds the tree and adds it to the parent only when
 * asked, then delegates to bind. bind casts the root to LinearLayout and looks up five child views
 * by id. bind can also be called on its own for a tree inflated elsewhere, as long as that tree's
 * root is a LinearLayout.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mancj.materialsearchbar.MaterialSearchBar;

import movie.free.hd.asia.R;

/**
 * Binding for layout activity_search: the search bar above the result grid.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDouban;

  @NonNull
  public final LinearLayout lySmallVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialSearchBar searchBar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyDouban,
      @NonNull LinearLayout lySmallVideo, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialSearchBar searchBar) {
    this.rootView = rootView;
    this.lyDouban = lyDouban;
    this.lySmallVideo = lySmallVideo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's LayoutParams
    // from its layout_ attributes. Whether the root is added stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The lookups run in argument order: ly_douban, ly_small_video, recycler_view, refresh_layout,
    // search_bar. Each is searched among the root's descendants only.
    return new ActivitySearchBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.ly_douban),
        ViewBindings.findChildViewById(rootView, R.id.ly_small_video),
        ViewBindings.findChildViewById(rootView, R.id.recycler_view),
        ViewBindings.findChildViewById(rootView, R.id.refresh_layout),
        ViewBindings.findChildViewById(rootView, R.id.search_bar));
  }
}
