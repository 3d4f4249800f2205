/*
 * Wraps fragment_download_item. inflate builds the tree against an optional parent and adds it
 * when asked. The private constructor then finds eight child views by id under the LinearLayout
 * root. The fields are filled once and never reassigned, and getRoot returns the root.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

/**
 * Binding for layout fragment_download_item: the tips, the buttons and the finished downloads.
 */
public final class FragmentDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final Button clearBtn;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView settingBtn;
  public final TextView startOrPauseBtn;
  public final TextView tvClearAll;
  public final TextView tvShowTips;
  public final TextView tvTips;

  /**
   * Most views come from short ids: ft, ul, up, wv, ym, a24 and a2a. Only tv_tips matches its
   * field's name. The fields are unannotated, and a field whose id is not below the root is left
   * null.
   */
  private FragmentDownloadItemBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.clearBtn = ViewBindings.findChildViewById(root, R.id.ft);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.ul);
    this.refreshLayout = ViewBindings.findChildViewById(root, R.id.up);
    this.settingBtn = ViewBindings.findChildViewById(root, R.id.wv);
    this.startOrPauseBtn = ViewBindings.findChildViewById(root, R.id.ym);
    this.tvClearAll = ViewBindings.findChildViewById(root, R.id.a24);
    this.tvShowTips = ViewBindings.findChildViewById(root, R.id.a2a);
    this.tvTips = ViewBindings.findChildViewById(root, R.id.tv_tips);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's LayoutParams, while adding the root is left to the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_download_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root element of fragment_download_item must be a LinearLayout for this cast.
    return new FragmentDownloadItemBinding((LinearLayout) root);
  }
}
