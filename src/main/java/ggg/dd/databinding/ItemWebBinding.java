/*
 * Binds a CardView item with a delete ImageView and info and title TextViews. The card root also
 * serves as the public itemRoot field. inflate builds the tree and calls bind, which checks each
 * child in order.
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

public final class ItemWebBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView info;

  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final TextView title;

  private ItemWebBinding(@NonNull CardView rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView info, @NonNull CardView itemRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.info = info;
    this.itemRoot = itemRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.f5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hd;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Both info and title use ids from another package's R class, so the layout must declare
      // those shared ids.
      id = com.unity3d.ads.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a child found by lookup, so it needs no null check
      // and cannot trigger the missing-view exception. The cast sits between lookups, so a wrong
      // root type is reported before a missing title.
      CardView itemRoot = (CardView) rootView;

      id = com.unity3d.ads.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and itemRoot are the same object.
      return new ItemWebBinding((CardView) rootView, deleteBtn, info, itemRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
