/*
 * Binds a group row card from layout ft with three text views for name, member and number. inflate
 * builds the tree and calls bind. bind checks the three ids in order and throws on the first one
 * missing. The card root doubles as itemLy.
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

public final class ListMovieSiteGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView groupName;

  /**
   * The same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView num;

  private ListMovieSiteGroupBinding(@NonNull CardView rootView, @NonNull TextView groupName,
      @NonNull CardView itemLy, @NonNull TextView member, @NonNull TextView num) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.itemLy = itemLy;
    this.member = member;
    this.num = num;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieSiteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieSiteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout's root is bound. The parent only provides
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieSiteGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id it was searching for.
    missingId: {
      id = R.id.ke;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Runs after the groupName lookup, so a missing R.id.ke is reported before a wrong root type
      // raises ClassCastException.
      CardView itemLy = (CardView) rootView;

      id = R.id.q5;
      TextView member = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView num = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found.
      return new ListMovieSiteGroupBinding((CardView) rootView, groupName, itemLy, member, num);
    }
    // For example, if the num view is absent, id is R.id.sj when the block exits, and that id's
    // resource name is shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
