/*
 * Wraps activity_search_suggest. inflate builds the tree with no parent, casts its root to
 * LinearLayout and finds the search bar by id below it. The binding holds just those two views.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mancj.materialsearchbar.MaterialSearchBar;

import movie.free.hd.asia.R;

/**
 * Binding for layout activity_search_suggest: the search bar with its suggestions.
 */
public final class ActivitySearchSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSearchBar searchBar;

  private ActivitySearchSuggestBinding(@NonNull LinearLayout rootView, @NonNull MaterialSearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_search_suggest, null, false);
    // The search bar is found among the root's descendants. The root element must be a
    // LinearLayout, or the cast throws ClassCastException.
    return new ActivitySearchSuggestBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.search_bar));
  }
}
