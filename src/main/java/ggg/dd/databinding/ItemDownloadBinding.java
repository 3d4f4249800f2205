/*
 * Binds a FrameLayout layout with three required children: an ImageView, a Lottie animation view
 * and a TextView. inflate builds the tree and passes it to bind, which checks done, then
 * downloading, then title, and throws a NullPointerException naming the first id that is missing.
 * The root is also exposed as the root field.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDownloadBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView done;

  public final LottieAnimationView downloading;

  /**
   * Filled by casting the root, so it is the same object that getRoot() returns.
   */
  public final FrameLayout root;

  public final TextView title;

  private ItemDownloadBinding(FrameLayout rootView, ImageView done,
      LottieAnimationView downloading, FrameLayout root, TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.downloading = downloading;
    this.root = root;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This local root is the inflated view tree, not the root field; the field is set from it
    // later in bind.
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDownloadBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView done = ViewBindings.findChildViewById(rootView, R.id.i1);
      if (done == null) {
        id = R.id.i1;
        break missingId;
      }

      // The found view must be a LottieAnimationView, or the assignment throws ClassCastException.
      LottieAnimationView downloading = ViewBindings.findChildViewById(rootView, R.id.i7);
      if (downloading == null) {
        id = R.id.i7;
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      // The title id comes from another library's R class, not the app's, so the layout's title
      // view must carry that id for this lookup to succeed.
      TextView title = ViewBindings.findChildViewById(rootView, com.unity3d.ads.R.id.title);
      if (title == null) {
        id = com.unity3d.ads.R.id.title;
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type.
      return new ItemDownloadBinding((FrameLayout) rootView, done, downloading, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
