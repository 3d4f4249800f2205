/*
 * Binds a selectable card row from layout fu that holds a CheckBox and a title. inflate builds the
 * tree and passes its root to bind. bind casts the root, then finds the two children in order,
 * throwing on the first missing id. The card is returned by getRoot and also exposed as itemLy.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListMovieSiteSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView title;

  private ListMovieSiteSelectBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull CheckBox select, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieSiteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieSiteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so bind receives the layout's root. The parent only gives
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieSiteSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView throws ClassCastException before either child
      // is searched for.
      CardView itemLy = (CardView) rootView;

      id = R.id.wn;
      // The view with this id must be a CheckBox, or the cast throws.
      CheckBox select = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // This title id comes from a library R class, so the layout's title view must use that
      // value.
      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ListMovieSiteSelectBinding((CardView) rootView, itemLy, select, title);
    }
    // For example, if the checkbox is absent, id still holds R.id.wn, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
