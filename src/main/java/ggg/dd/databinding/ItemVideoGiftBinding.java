/*
 * Binds a CardView-rooted gift item with a header LinearLayout and TextViews for gift, day and
 * minute values. bind casts the root once, then resolves the four children in a fixed order; the
 * inflate overloads only build the tree and hand it to bind.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final LinearLayout headerLy;

  @NonNull
  public final TextView minsTv;

  private ItemVideoGiftBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView daysTv, @NonNull TextView giftTv, @NonNull LinearLayout headerLy,
      @NonNull TextView minsTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.daysTv = daysTv;
    this.giftTv = giftTv;
    this.headerLy = headerLy;
    this.minsTv = minsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // parameters without being required when attachToParent is false.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    CardView cardView = (CardView) rootView;

    int id;
    // The four lookups run in sequence; the first null result ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.h5;
      TextView daysTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.km;
      LinearLayout headerLy = ViewBindings.findChildViewById(rootView, id);
      if (headerLy == null) {
        break missingId;
      }

      id = R.id.qc;
      TextView minsTv = ViewBindings.findChildViewById(rootView, id);
      if (minsTv == null) {
        break missingId;
      }

      // Passing the cast root twice keeps the private rootView and the public cardView identical.
      return new ItemVideoGiftBinding((CardView) rootView, cardView, daysTv, giftTv, headerLy,
          minsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
