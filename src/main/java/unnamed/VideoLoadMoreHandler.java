package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of a channel's video list; the case picks the page.
 */
public final class VideoLoadMoreHandler implements OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public VideoLoadMoreHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        if (kind == 4) {
            ((VideoListFragment) owner).loadPage(false);
        }
    }
}
