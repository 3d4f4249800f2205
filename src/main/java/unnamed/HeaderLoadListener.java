/*
 * Handles taps on a channel's list. The tapped row's item goes to the shared activity helper,
 * which opens its detail page.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;

/**
 * Clicks on a channel's videos, which open the video page.
 */
public final class HeaderLoadListener implements OnItemClickListener {
    public final VideoListFragment fragment;

    public HeaderLoadListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each item of the adapter must be a Video, or the cast throws ClassCastException.
        CommonFragmentActivity.companion.openMovieDetail(view.getContext(), (Video) adapter.getItem(position));
    }
}
