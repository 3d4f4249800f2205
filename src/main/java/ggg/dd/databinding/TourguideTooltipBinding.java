/*
 * Gives typed access to a tooltip layout rooted at a CardView, which holds a container plus title
 * and description text views. inflate creates the view tree, and bind checks the three children by
 * id in a fixed order. If a child is missing, bind throws a NullPointerException that names the
 * first one it cannot find. Otherwise the private constructor stores the children in final fields.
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

public final class TourguideTooltipBinding implements ViewBinding {
  /**
   * Not exposed directly; callers reach it through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout toolTipContainer;

  @NonNull
  public final TextView toolTipDescTextView;

  @NonNull
  public final TextView toolTipTitleTextView;

  private TourguideTooltipBinding(@NonNull CardView rootView,
      @NonNull LinearLayout toolTipContainer, @NonNull TextView toolTipDescTextView,
      @NonNull TextView toolTipTitleTextView) {
    this.rootView = rootView;
    this.toolTipContainer = toolTipContainer;
    this.toolTipDescTextView = toolTipDescTextView;
    this.toolTipTitleTextView = toolTipTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourguideTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourguideTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching follows the caller's flag: the inflater only uses parent for layout params. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.j8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourguideTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the error path with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.a1h;
      LinearLayout toolTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolTipContainer == null) {
        break missingId;
      }

      id = R.id.a1i;
      TextView toolTipDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolTipDescTextView == null) {
        break missingId;
      }

      id = R.id.a1j;
      TextView toolTipTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolTipTitleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a CardView
      // throws ClassCastException.
      return new TourguideTooltipBinding((CardView) rootView, toolTipContainer, toolTipDescTextView,
          toolTipTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
