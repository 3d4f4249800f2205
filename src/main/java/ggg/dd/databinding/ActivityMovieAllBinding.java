/*
 * Wraps activity_movie_all. inflate creates the tree with no parent, and the private constructor
 * resolves five views by id under the LinearLayout root into public fields. getRoot hands back the
 * root.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

/**
 * Binding for layout activity_movie_all: back, the source button with its name, search, the list.
 */
public final class ActivityMovieAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ImageView backBtn;
  public final LinearLayout lySource;
  public final RecyclerView recyclerView;
  public final ImageView searchBtn;
  public final TextView sourceTv;

  private ActivityMovieAllBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.backBtn = ViewBindings.findChildViewById(root, R.id.db);
    this.lySource = ViewBindings.findChildViewById(root, R.id.p2);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    this.searchBtn = ViewBindings.findChildViewById(root, R.id.w5);
    this.sourceTv = ViewBindings.findChildViewById(root, R.id.source_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieAllBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the root's layout_ attributes are not applied
    // here. The layout's root must be a LinearLayout for the cast.
    return new ActivityMovieAllBinding((LinearLayout) inflater.inflate(R.layout.activity_movie_all, null, false));
  }
}
