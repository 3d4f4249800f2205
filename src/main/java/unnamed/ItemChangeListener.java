package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of a page's list; the case picks the page.
 */
public final class ItemChangeListener implements OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public ItemChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        if (kind == 6) {
            // The search takes no page: its one page is the whole list.
            ((SearchFragment) owner).mAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
