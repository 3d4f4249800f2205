/*
 * Binds a CardView layout that holds a TextView button, a SlantedTextView and an ImageView, all
 * required. inflate creates the tree and hands it to bind, which checks itemBtn, m3u8Tv and
 * movieBg in that order and throws a NullPointerException with the first missing id. The root is
 * also exposed as itemLy.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDownloadPlayBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView itemBtn;

  /**
   * The same object as the root, set by a cast and not by a lookup.
   */
  public final CardView itemLy;

  public final SlantedTextView m3u8Tv;

  public final ImageView movieBg;

  private ItemDownloadPlayBinding(CardView rootView, TextView itemBtn, CardView itemLy,
      SlantedTextView m3u8Tv, ImageView movieBg) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemLy = itemLy;
    this.m3u8Tv = m3u8Tv;
    this.movieBg = movieBg;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemDownloadPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDownloadPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDownloadPlayBinding bind(View rootView) {
    int id;
    missingId: {
      // This id is the same one ItemHdPlayBinding uses for its itemBtn, so both layouts name their
      // button alike.
      TextView itemBtn = ViewBindings.findChildViewById(rootView, R.id.m1);
      if (itemBtn == null) {
        id = R.id.m1;
        break missingId;
      }

      // The cast runs after the itemBtn lookup, so a missing button is reported before a
      // non-CardView root is detected.
      CardView itemLy = (CardView) rootView;

      SlantedTextView m3u8Tv = ViewBindings.findChildViewById(rootView, R.id.p8);
      if (m3u8Tv == null) {
        id = R.id.p8;
        break missingId;
      }

      // If both m3u8Tv and movieBg are missing, the message names only the m3u8Tv id, since that
      // check comes first.
      ImageView movieBg = ViewBindings.findChildViewById(rootView, R.id.ql);
      if (movieBg == null) {
        id = R.id.ql;
        break missingId;
      }

      return new ItemDownloadPlayBinding((CardView) rootView, itemBtn, itemLy, m3u8Tv, movieBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
