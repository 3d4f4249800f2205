package unnamed;

import android.view.View;

/**
 * Clicks on a page's search bar; the case picks the page. Case 2: the browser's address bar opens
 * for typing.
 */
public final class SearchBarClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SearchBarClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((WebBrowserFragment) owner).simpleSearchView.showSearch();
        }
    }
}
