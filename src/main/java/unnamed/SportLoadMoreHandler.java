package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of a tag's video list; the case picks the page.
 */
public final class SportLoadMoreHandler implements OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public SportLoadMoreHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        if (kind == 3) {
            ((VideoListFragment) owner).loadPage(false);
        }
    }
}
