/*
 * Wraps fragment_movie_detail. inflate builds the tree against an optional parent and adds it when
 * asked. The private constructor then finds ten views by id below the LinearLayout root, among
 * them a VideoView player and a VeilLayout. The fields are set once in the constructor, and
 * getRoot returns the root.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilLayout;

import movie.free.hd.asia.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for layout fragment_movie_detail: the player, the title, the tips, the page buttons and
 * the episodes.
 */
public final class FragmentMovieDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final VideoView detailPlayer;
  public final TextView detailTitle;
  public final TextView downloadBtn;
  public final TextView introBtn;
  public final TextView linesBtn;
  public final TextView playTips;
  public final RecyclerView recyclerView;
  public final TextView reportBtn;
  public final TextView sourceBtn;
  public final VeilLayout veilLayout;

  /**
   * Every id here is its field's name in snake case, for example detail_player for detailPlayer.
   * Lookups search below the root only. An id not in the tree leaves its unannotated field null.
   */
  private FragmentMovieDetailBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.detailPlayer = ViewBindings.findChildViewById(root, R.id.detail_player);
    this.detailTitle = ViewBindings.findChildViewById(root, R.id.detail_title);
    this.downloadBtn = ViewBindings.findChildViewById(root, R.id.download_btn);
    this.introBtn = ViewBindings.findChildViewById(root, R.id.intro_btn);
    this.linesBtn = ViewBindings.findChildViewById(root, R.id.lines_btn);
    this.playTips = ViewBindings.findChildViewById(root, R.id.play_tips);
    this.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    this.reportBtn = ViewBindings.findChildViewById(root, R.id.report_btn);
    this.sourceBtn = ViewBindings.findChildViewById(root, R.id.source_btn);
    this.veilLayout = ViewBindings.findChildViewById(root, R.id.veil_layout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. The tree joins the parent
    // only through the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root element of fragment_movie_detail must be a LinearLayout.
    return new FragmentMovieDetailBinding((LinearLayout) root);
  }
}
