/*
 * Binds a card row from layout fy with an image plus time, title and value texts. inflate builds
 * the tree and passes its root to bind. bind casts the root, then finds four children in order,
 * throwing on the first missing id. The card is both the getRoot value and the itemLy field.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListVipLogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken by casting the root.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ListVipLogBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull ImageView ivCoins, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.ivCoins = ivCoins;
    this.time = time;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVipLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVipLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout's root is bound. The parent gives layout
    // params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVipLogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still naming the missing view.
    missingId: {
      // Cast first, so a non-CardView root throws ClassCastException before any child is searched
      // for.
      CardView itemLy = (CardView) rootView;

      id = R.id.mg;
      ImageView ivCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      // The time and title ids come from a library R class, so the layout must give its views
      // those values.
      id = com.unity3d.ads.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.a3t;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ListVipLogBinding((CardView) rootView, itemLy, ivCoins, time, title, value);
    }
    // For example, if the image is absent, id is R.id.mg when the block exits, and the message
    // ends with its resource name. Time, title and value are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
