package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.host.CommonFragmentActivity;

/**
 * Item clicks of a page's list; the case picks the page.
 */
public final class ItemClickHandler implements OnItemClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind == 3) {
            // From a tag's list a video opens its page.
            CommonFragmentActivity.companion.openMovieDetail(view.getContext(), (Video) adapter.getItem(position));
        }
    }
}
