package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;

/**
 * Item clicks of a page's list; the case picks the page.
 */
public final class ItemClickListener implements OnItemClickListener {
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
}
