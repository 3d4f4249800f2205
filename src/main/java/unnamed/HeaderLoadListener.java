package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Clicks on a channel's videos.
 */
public final class HeaderLoadListener implements OnItemClickListener {
    public final VideoListFragment fragment;

    public HeaderLoadListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A video opens in the app's player page, which the app does not hold yet.
    }
}
