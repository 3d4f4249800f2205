/*
 * Binds a card row from layout fx with a title, a value text and a LinearLayout container. It has
 * the same fields and lookups as ListReferBinding, but a different layout. inflate builds the tree
 * and calls bind. bind finds the three children in order and throws on the first missing one. The
 * card root is also the itemLy field.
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

public final class ListVipBuyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buyLy;

  /**
   * Same object as rootView, since bind casts the root for it.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ListVipBuyBinding(@NonNull CardView rootView, @NonNull LinearLayout buyLy,
      @NonNull CardView itemLy, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.buyLy = buyLy;
    this.itemLy = itemLy;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so bind receives the layout's root. The parent only sets
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVipBuyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the lookup that failed.
    missingId: {
      id = R.id.ew;
      LinearLayout buyLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyLy == null) {
        break missingId;
      }

      // Checked after buyLy, so a missing R.id.ew is reported before a wrong root type raises
      // ClassCastException.
      CardView itemLy = (CardView) rootView;

      // The title id is read from a library R class, so the layout's view must use that exact
      // value.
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

      // Reached only when all three children were found.
      return new ListVipBuyBinding((CardView) rootView, buyLy, itemLy, title, value);
    }
    // For example, a missing title view leaves id at the library title id, and that id's resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
