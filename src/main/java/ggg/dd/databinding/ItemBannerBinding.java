/*
 * Holds typed references into one inflated layout: a Banner found among the root's descendants and
 * the LinearLayout root itself. The inflate methods build the view tree and pass it to bind, which
 * either returns a finished binding or throws a NullPointerException naming the missing id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBannerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner banner;

  /**
   * Not found by lookup: bind casts the root to fill it, so this field and getRoot() return the
   * same object.
   */
  public final LinearLayout cardView;

  private ItemBannerBinding(LinearLayout rootView, Banner banner, LinearLayout cardView) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done below,
    // and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.du, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // If no Banner with this id exists, the id is stored and control leaves the labeled block
      // for the shared throw.
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.df);
      if (banner == null) {
        id = R.id.df;
        break missingId;
      }

      LinearLayout cardView = (LinearLayout) rootView;

      return new ItemBannerBinding((LinearLayout) rootView, banner, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
