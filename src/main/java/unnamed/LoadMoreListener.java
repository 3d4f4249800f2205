package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of a page's list; the case picks the page.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public LoadMoreListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        if (kind == 8) {
            ((MovieHomeFragment) owner).loadData(false);
        }
    }
}
