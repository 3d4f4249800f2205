/*
 * Wraps the activity_main layout. inflate builds the view tree with no parent and finds six child
 * views by id under the root. It hands the root and those views to the private constructor, which
 * only stores them in final fields. getRoot returns the root as a LinearLayout.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import movie.free.hd.asia.R;

/**
 * Binding for layout activity_main: home's top bar (title, search), its pages and its tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView searchBtn;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout top,
      @NonNull LinearLayout searchLy, @NonNull TabLayout tab, @NonNull ViewPager2 viewpager,
      @NonNull TextView titleTv, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.top = top;
    this.searchLy = searchLy;
    this.tab = tab;
    this.viewpager = viewpager;
    this.titleTv = titleTv;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no LayoutParams are made for the root from its
    // layout_ attributes, so whoever adds the root must supply them.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // The root element of activity_main must be a LinearLayout, or the cast throws
    // ClassCastException. findChildViewById searches only below the root, never the root itself.
    // searchBtn is looked up by id w5.
    return new ActivityMainBinding((LinearLayout) root,
        ViewBindings.findChildViewById(root, R.id.top),
        ViewBindings.findChildViewById(root, R.id.search_ly),
        ViewBindings.findChildViewById(root, R.id.tab),
        ViewBindings.findChildViewById(root, R.id.viewpager),
        ViewBindings.findChildViewById(root, R.id.title_tv),
        ViewBindings.findChildViewById(root, R.id.w5));
  }
}
