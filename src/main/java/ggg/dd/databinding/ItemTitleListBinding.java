/*
 * Holds typed references to the views of one list-title layout: a LinearLayout root, two inner
 * LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads build the view tree and
 * end in bind, and bind can also take a root that already exists; it looks up every child once,
 * and the fields never change after that.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarIv;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  private ItemTitleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avatarIv,
      @NonNull RecyclerView itemList, @NonNull LinearLayout lyContainer, @NonNull TextView timeTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.itemList = itemList;
    this.lyContainer = lyContainer;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters here.
    // Attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id reaches
    // the exception; a complete tree falls through to the constructor.
    missingId: {
      id = R.id.d7;
      LinearLayout avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.m0;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.a14;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own, so the layout must
      // use that shared id for the lookup to succeed.
      id = com.unity3d.ads.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemTitleListBinding((LinearLayout) rootView, avatarIv, itemList, lyContainer,
          timeTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
