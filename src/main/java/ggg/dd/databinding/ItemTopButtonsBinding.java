/*
 * Binds a CardView-rooted layout that holds one LinearLayout of buttons, either by inflating it or
 * by wrapping a root passed to bind. The root serves both as the private rootView and as the
 * public cardView field.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTopButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout lyBannerButtons;

  private ItemTopButtonsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lyBannerButtons) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lyBannerButtons = lyBannerButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopButtonsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    CardView cardView = (CardView) rootView;

    int id;
    // With a single required child, the only id that can reach the exception is the one set next.
    missingId: {
      id = R.id.ot;
      LinearLayout lyBannerButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerButtons == null) {
        break missingId;
      }

      return new ItemTopButtonsBinding((CardView) rootView, cardView, lyBannerButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
