package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;

/**
 * Clicks on a channel's videos, which open the way the app opens a video.
 */
public final class HeaderLoadListener implements OnItemClickListener {
    public final VideoListFragment fragment;

    public HeaderLoadListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // From the channel's list a video opens the list of its tag.
        CommonFragmentActivity.companion.openVideoPlayer(view.getContext(), (ActionEvent) adapter.getItem(position), 1);
    }
}
