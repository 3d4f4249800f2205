/*
 * A pull-to-refresh listener that, for kind 4, reloads the owner as a SearchFragment. Every other
 * kind does nothing.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a page; the case picks the page.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public RefreshCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // A kind-4 owner that is not a SearchFragment throws ClassCastException.
        if (kind == 4) {
            ((SearchFragment) owner).reload();
        }
    }
}
