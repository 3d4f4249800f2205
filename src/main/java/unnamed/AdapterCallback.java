package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;

/**
 * Item clicks of a page's adapter; the case picks the page.
 */
public final class AdapterCallback implements OnItemClickListener {
    public final Object owner;
    public final int kind;

    public AdapterCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Case 5, a search result, opens the movie's catalogue page.
        if (kind == 5) {
            CommonFragmentActivity.companion.openCatalog(view.getContext(), ((MovieItem) adapter.getItem(position)).getTitle());
        }
    }
}
