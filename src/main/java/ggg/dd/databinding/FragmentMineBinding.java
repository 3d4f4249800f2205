/*
 * Wraps fragment_mine, whose root is a NestedScrollView rather than a LinearLayout. inflate builds
 * the tree against an optional parent and adds it on request. The private constructor then
 * resolves sixteen child views by id below that root into public fields. getRoot returns the
 * scroll view.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;

import movie.free.hd.asia.R;
import unnamed.CounterView;

/**
 * Binding for layout fragment_mine: header, tabs, VIP plan, history strip, settings.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot gives callers the scrolling container directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  public final ImageView avatarIv;
  public final TextView clearAllTv;
  public final CounterView coinTv;
  public final TextView help;
  public final RecyclerView itemList;
  public final TextView lastTitle;
  public final LinearLayout lyLastVideo;
  public final LinearLayout lyUser;
  public final LinearLayout lyVipPlan;
  public final TextView nameTv;
  public final ArcProgress progressInv;
  public final RecyclerView recyclerView;
  public final LinearLayout tabLy;
  public final LinearLayout vipLayout;
  public final LinearLayout vipLy;
  public final TextView vipTimeTv;

  /**
   * Lookups search all of the scroll view's descendants, so views nested at any depth inside its
   * content are found. Three fields use short ids: clearAllTv is fv, help is kp and lyVipPlan is
   * or. The other ids match their field names. An id absent from the tree leaves its field null.
   */
  private FragmentMineBinding(@NonNull NestedScrollView root) {
    this.rootView = root;
    this.avatarIv = ViewBindings.findChildViewById(root, R.id.avatar_iv);
    this.clearAllTv = ViewBindings.findChildViewById(root, R.id.fv);
    this.coinTv = ViewBindings.findChildViewById(root, R.id.coin_tv);
    this.help = ViewBindings.findChildViewById(root, R.id.kp);
    this.itemList = ViewBindings.findChildViewById(root, R.id.item_list);
    this.lastTitle = ViewBindings.findChildViewById(root, R.id.last_title);
    this.lyLastVideo = ViewBindings.findChildViewById(root, R.id.ly_last_video);
    this.lyUser = ViewBindings.findChildViewById(root, R.id.ly_user);
    this.lyVipPlan = ViewBindings.findChildViewById(root, R.id.or);
    this.nameTv = ViewBindings.findChildViewById(root, R.id.name_tv);
    this.progressInv = ViewBindings.findChildViewById(root, R.id.progress_inv);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    this.tabLy = ViewBindings.findChildViewById(root, R.id.tab_ly);
    this.vipLayout = ViewBindings.findChildViewById(root, R.id.vip_layout);
    this.vipLy = ViewBindings.findChildViewById(root, R.id.vip_ly);
    this.vipTimeTv = ViewBindings.findChildViewById(root, R.id.vip_time_tv);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it generate the root's LayoutParams. The root is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's root element is not a NestedScrollView.
    return new FragmentMineBinding((NestedScrollView) root);
  }
}
