/*
 * Binds a pause-ad layout with a FrameLayout root, exposing an ad container, a close image, an
 * app-info row and a play text. The inflate overloads create the tree, optionally attach it, and
 * delegate to bind. bind checks the four children in order and throws a NullPointerException
 * naming the first one missing.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

public final class PlayerLayoutPauseAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout lyAppInfo;

  @NonNull
  public final TextView playBtn;

  private PlayerLayoutPauseAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull ImageView close, @NonNull LinearLayout lyAppInfo,
      @NonNull TextView playBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.close = close;
    this.lyAppInfo = lyAppInfo;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared error path with id left at that lookup's id; the
    // lookups after it are never attempted.
    missingId: {
      id = R.id.br;
      // adLayout is looked up as a FrameLayout nested under the root, separate from the root
      // FrameLayout returned by getRoot.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.g1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      LinearLayout lyAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyAppInfo == null) {
        break missingId;
      }

      id = R.id.tm;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Reached only when adLayout, close, lyAppInfo and playBtn were all found; the root must
      // itself be a FrameLayout or the cast throws.
      return new PlayerLayoutPauseAdViewBinding((FrameLayout) rootView, adLayout, close, lyAppInfo,
          playBtn);
    }
    // Converts the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
