/*
 * Binds a LinearLayout-rooted weekly gift row made of a badge ImageView, a Button and two
 * TextViews. The inflate overloads build the tree from the layout resource and defer to bind,
 * which resolves the four children in a fixed order and stops at the first one missing.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWeekGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGift;

  private ItemWeekGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull Button btn, @NonNull TextView tvAction, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.badge = badge;
    this.btn = btn;
    this.tvAction = tvAction;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching follows below when
    // requested.
    View root = inflater.inflate(R.layout.f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order matters only for the error: with badge present and btn absent, the exception
      // names btn's id even if later views are also absent.
      id = R.id.dd;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.eb;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.a2e;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.a2q;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and happens only once all four children are found.
      return new ItemWeekGiftBinding((LinearLayout) rootView, badge, btn, tvAction, tvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a caller catching
    // by type must expect it for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
