/*
 * Keeps references to a list-item layout with two text views and an image under a FrameLayout
 * root, which is also exposed as itemLy. In this file, R is the imported library class, so the
 * app's own resources are spelled out with their full package. bind looks up each child in order
 * and throws at the first one missing.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBannerGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout itemLy;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final TextView title;

  private ListBannerGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView info,
      @NonNull FrameLayout itemLy, @NonNull ImageView movieBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBannerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBannerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the plain R here refers to the imported library
    // class, not to the app's.
    View root = inflater.inflate(movie.free.hd.asia.R.layout.fj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBannerGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // info is looked up before the root is cast. So if info is absent, the missing-view
      // exception is thrown even when the root is not a FrameLayout.
      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is reused as itemLy without a lookup.
      FrameLayout itemLy = (FrameLayout) rootView;
      // movieBg uses the app's own R, while info and title come from the imported library R.
      id = movie.free.hd.asia.R.id.ql;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListBannerGuideBinding((FrameLayout) rootView, info, itemLy, movieBg, title);
    }
    // id still holds whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
