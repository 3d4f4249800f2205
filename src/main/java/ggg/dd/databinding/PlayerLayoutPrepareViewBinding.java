/*
 * Binds a prepare layout with a FrameLayout root, exposing a message text, a FrameLayout for
 * network warnings, a start image, a status button text and a thumbnail image. Both inflate
 * overloads route the new root into bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.just.agentweb.R;

public final class PlayerLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  private PlayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull TextView statusBtn, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified R class because the imported R is a
    // different one; attachToRoot false makes the root itself the return value.
    View root = inflater.inflate(movie.free.hd.asia.R.layout.hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // message is the only id read from the imported R class; the remaining ids use the fully
      // qualified R class, and both must match the ids in the inflated layout.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // netWarningLayout is a nested FrameLayout found under the root, distinct from the
      // FrameLayout root returned by getRoot.
      id = movie.free.hd.asia.R.id.s5;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = movie.free.hd.asia.R.id.yp;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      // The status button id is the same field the error view binding uses, so both layouts expose
      // statusBtn under one id name.
      id = movie.free.hd.asia.R.id.yw;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = movie.free.hd.asia.R.id.a11;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Created only when all five children exist; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new PlayerLayoutPrepareViewBinding((FrameLayout) rootView, message, netWarningLayout,
          startPlay, statusBtn, thumb);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
