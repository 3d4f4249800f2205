/*
 * Binds the views of a card row from layout fs that shows a title alongside group, status, tag and
 * time text. inflate builds the tree and hands it to bind. bind looks up five TextViews in order,
 * casts the card root for itemLy, and throws on the first id it cannot find. getRoot and itemLy
 * return the same card.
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

public final class ListMovieSiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView group;

  /**
   * Same object as rootView, since bind casts the root for it.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ListMovieSiteBinding(@NonNull CardView rootView, @NonNull TextView group,
      @NonNull CardView itemLy, @NonNull TextView status, @NonNull TextView tag,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.group = group;
    this.itemLy = itemLy;
    this.status = status;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so bind receives the layout's own root. The parent supplies
    // layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieSiteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the lookup that failed, for use in the message.
    missingId: {
      id = R.id.kc;
      TextView group = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Checked after the group lookup, so a tree missing R.id.kc reports that id before any
      // ClassCastException for a wrong root type can arise.
      CardView itemLy = (CardView) rootView;

      id = R.id.yv;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.zh;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The time and title ids are read from a library R class, so the layout must give its views
      // those exact values.
      id = com.unity3d.ads.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found.
      return new ListMovieSiteBinding((CardView) rootView, group, itemLy, status, tag, time, title);
    }
    // For example, a missing status view leaves id at R.id.yv, and its resource name is appended
    // to the message. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
