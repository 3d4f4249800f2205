/*
 * Wraps fragment_movie_site_all. inflate builds the tree against an optional parent and adds it on
 * request. It then passes the root twice to the private constructor. One copy is cast to
 * LinearLayout for getRoot, and the other is a plain View used for the eight lookups by id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import movie.free.hd.asia.R;

/**
 * Binding for layout fragment_movie_site_all: search field, switch, actions and the site list.
 */
public final class FragmentMovieSiteAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cleanAllBtn;

  @NonNull
  public final Button cleanFailBtn;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchSettingTv;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tagSettingTv;

  /**
   * When called from inflate, rootView and root are the same object, so the cast root and the
   * searched tree are one and the same.
   */
  private FragmentMovieSiteAllBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    // Four views use short ids: cleanAllBtn is fr, cleanFailBtn is fs, searchSettingTv is wd and
    // tagSettingTv is zu. The other ids match their field names.
    this.cleanAllBtn = ViewBindings.findChildViewById(root, R.id.fr);
    this.cleanFailBtn = ViewBindings.findChildViewById(root, R.id.fs);
    this.edtSearch = ViewBindings.findChildViewById(root, R.id.edt_search);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    this.refreshLayout = ViewBindings.findChildViewById(root, R.id.refresh_layout);
    this.searchSettingTv = ViewBindings.findChildViewById(root, R.id.wd);
    this.switchBtn = ViewBindings.findChildViewById(root, R.id.switch_btn);
    this.tagSettingTv = ViewBindings.findChildViewById(root, R.id.zu);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSiteAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_site_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root element must be a LinearLayout. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    return new FragmentMovieSiteAllBinding((LinearLayout) root, root);
  }
}
