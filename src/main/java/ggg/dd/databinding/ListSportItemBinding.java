/*
 * Binds a match row from layout fw, whose root is a LinearLayout: a group label, a Lottie
 * animation, an image and a name for each of two teams, and a time. inflate builds the tree and
 * passes it to bind. bind looks up the seven children in a fixed order and throws on the first
 * missing id. The root is returned by getRoot and also exposed as itemLy.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListSportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameGroup;

  /**
   * The root itself, not a child; bind fills it with a cast.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final LottieAnimationView live;

  @NonNull
  public final ImageView team1Bg;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final ImageView team2Bg;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances exist only once all seven lookups have succeeded in bind.
   */
  private ListSportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gameGroup,
      @NonNull LinearLayout itemLy, @NonNull LottieAnimationView live, @NonNull ImageView team1Bg,
      @NonNull TextView team1Name, @NonNull ImageView team2Bg, @NonNull TextView team2Name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.gameGroup = gameGroup;
    this.itemLy = itemLy;
    this.live = live;
    this.team1Bg = team1Bg;
    this.team1Name = team1Name;
    this.team2Bg = team2Bg;
    this.team2Name = team2Name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout's own root reaches bind. The parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSportItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the id it was searching for.
    missingId: {
      id = R.id.jv;
      TextView gameGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameGroup == null) {
        break missingId;
      }

      // Runs after the gameGroup lookup, so a missing R.id.jv is reported before a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.ny;
      // The view with this id must be a LottieAnimationView, or the cast throws.
      LottieAnimationView live = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // The four team views are checked in the order first image, first name, second image, second
      // name, so the first one missing in that order is the one reported.
      id = R.id.a01;
      ImageView team1Bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (team1Bg == null) {
        break missingId;
      }

      id = R.id.a02;
      TextView team1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.a03;
      ImageView team2Bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (team2Bg == null) {
        break missingId;
      }

      id = R.id.a04;
      TextView team2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      // The time id comes from a library R class, so the layout's time view must carry that value.
      id = com.unity3d.ads.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new ListSportItemBinding((LinearLayout) rootView, gameGroup, itemLy, live, team1Bg,
          team1Name, team2Bg, team2Name, time);
    }
    // For example, if only the second team's image is missing, the lookups get past team1Name and
    // stop with id equal to R.id.a03, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
