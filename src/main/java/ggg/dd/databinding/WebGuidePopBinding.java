/*
 * Exposes a popup layout rooted at a LinearLayout that holds a Banner and a title text view. bind
 * looks up the banner and title by id and reuses the root as itemLy. It throws a
 * NullPointerException naming the first id not found.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebGuidePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView title;

  private WebGuidePopBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout itemLy, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemLy = itemLy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. A null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.jh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebGuidePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.df;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Cast before the title lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the title is missing.
      LinearLayout itemLy = (LinearLayout) rootView;

      // The title id is taken from a library's R class, not the app's, so the layout must assign
      // that id.
      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WebGuidePopBinding((LinearLayout) rootView, banner, itemLy, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
