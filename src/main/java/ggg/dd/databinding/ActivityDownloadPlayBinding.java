/*
 * Binds the views of activity_download_play by id under the CoordinatorLayout root, one field per
 * view the screen uses. inflate builds the layout without a parent and the private constructor
 * looks each view up once, so the fields are fixed for the binding's life.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for layout activity_download_play: the player, the title, the speed and player-core
 * buttons, and the grid of downloads.
 */
public final class ActivityDownloadPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final TextView changePlayerCore;
  public final VideoView detailPlayer;
  public final TextView detailTitle;
  public final LinearLayout lySpeed;
  public final RecyclerView recyclerView;
  public final TextView speedTv;

  private ActivityDownloadPlayBinding(@NonNull CoordinatorLayout root) {
    this.rootView = root;
    // changePlayerCore is bound to R.id.fd, the same id MovieDetailFragment's onMetaClick handles
    // with changePlayerCore.
    this.changePlayerCore = ViewBindings.findChildViewById(root, R.id.fd);
    this.detailPlayer = ViewBindings.findChildViewById(root, R.id.detail_player);
    this.detailTitle = ViewBindings.findChildViewById(root, R.id.detail_title);
    // lySpeed is the speed row under R.id.p3; speedTv is the text for the speed.
    this.lySpeed = ViewBindings.findChildViewById(root, R.id.p3);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    this.speedTv = ViewBindings.findChildViewById(root, R.id.speed_tv);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a CoordinatorLayout for this cast to succeed.
    return new ActivityDownloadPlayBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_download_play, null, false));
  }
}
