package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;
import app.popup.SearchBottomPopup;

/**
 * Item clicks of a page's list; the case picks the page.
 */
public final class ItemClickListener implements OnItemClickListener, OnItemChildClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Case 7, a movie of the movie lists, opens the movie's catalogue page.
        if (kind == 7) {
            CommonFragmentActivity.companion.openCatalog(view.getContext(), ((MovieItem) adapter.getItem(position)).getTitle());
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind == 13) {
            // Case 13, a site of the site search, goes to its listener and the popup closes.
            SearchBottomPopup popup = (SearchBottomPopup) owner;
            if (popup.selectListener != null) {
                popup.selectListener.onSelect(position, (MovieSite) adapter.getItem(position));
            }
            popup.dismiss();
        }
    }
}
