/*
 * Keeps references to a card layout with a single text child; the root CardView is reachable both
 * through getRoot and as itemLy. Only one lookup can fail, so bind throws directly instead of
 * using a labeled block.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListCardTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView tvName;

  private ListCardTextBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated CardView is returned rather than the parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardTextBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-CardView root throws ClassCastException before the text
    // view is searched.
    CardView itemLy = (CardView) rootView;

    // The id is written inline twice. Both constants must stay equal, or the message would name a
    // different view than the one that failed.
    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.a28);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.a28);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListCardTextBinding((CardView) rootView, itemLy, tvName);
  }
}
