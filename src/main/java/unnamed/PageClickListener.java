/*
 * A shared refresh and load-more listener whose kind decides the action: kind 6 refreshes a
 * MovieHomeFragment and kind 12 loads a SearchBottomPopup page. Any other kind does nothing.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.popup.SearchBottomPopup;

/**
 * Pull-to-refresh or load-more of a page; the case picks the page.
 */
public final class PageClickListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public PageClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (kind == 6) {
            ((MovieHomeFragment) owner).loadData(true);
        }
    }

    @Override
    public void onLoadMore() {
        // The owner's class must match the kind, otherwise the cast throws ClassCastException.
        if (kind == 12) {
            // the site search's next page
            SearchBottomPopup popup = (SearchBottomPopup) owner;
            popup.loadPage(popup.pageNumber);
        }
    }
}
