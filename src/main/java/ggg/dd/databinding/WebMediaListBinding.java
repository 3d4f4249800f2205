/*
 * Binds a media list screen whose LinearLayout root holds a delete button, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and call bind. bind resolves the
 * three children by id in order, treats the root as itemLy, and throws a NullPointerException
 * naming the first missing id. The private constructor stores the results in final fields.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  /**
   * Points at the root LinearLayout, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private WebMediaListBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull LinearLayout itemLy, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.itemLy = itemLy;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the tree is not attached during inflation. addView below attaches
    // it when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.jj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMediaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hb;
      Button delete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Taken from the root with no lookup. The cast fails with ClassCastException when the root
      // is not a LinearLayout.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.ul;
      // If both the list and the refresh layout are missing, the error names this id because it is
      // checked first.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.up;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new WebMediaListBinding((LinearLayout) rootView, delete, itemLy, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
