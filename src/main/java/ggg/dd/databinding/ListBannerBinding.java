/*
 * Keeps references to a list-item layout whose root FrameLayout is also exposed as itemLy, along
 * with an image, a TimeLineStepView and a text view. inflate passes the inflated root to bind,
 * which looks up the three children and throws at the first missing one.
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

import com.joketng.timelinestepview.view.TimeLineStepView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it directly from the root instead of searching for it, so
   * it can never be reported missing.
   */
  @NonNull
  public final FrameLayout itemLy;

  @NonNull
  public final ImageView movieBg;

  /**
   * A view type from an external library; bind casts to it, so the layout must hold exactly this
   * class, or a subclass, under id a13.
   */
  @NonNull
  public final TimeLineStepView timeLineStepView;

  @NonNull
  public final TextView title;

  private ListBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLy,
      @NonNull ImageView movieBg, @NonNull TimeLineStepView timeLineStepView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.timeLineStepView = timeLineStepView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back. Attaching
    // happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as itemLy, so there is no lookup or null check; a root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout itemLy = (FrameLayout) rootView;
      id = R.id.ql;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.a13;
      TimeLineStepView timeLineStepView = (TimeLineStepView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineStepView == null) {
        break missingId;
      }

      // The title id is read from another library package's R class, not from the app's.
      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListBannerBinding((FrameLayout) rootView, itemLy, movieBg, timeLineStepView,
          title);
    }
    // Reached only after a break, while id still holds the id that failed, so the exception names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
