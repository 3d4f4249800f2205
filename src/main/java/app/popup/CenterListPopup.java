/*
 * Shows a centred popup with a vertical list of PopupItem rows, built in onCreate from the items
 * list and the selectable flag. Taps on two child views in each row are sent to a
 * CenterClickListener built with this popup.
 */
package app.popup;

import af.widget.layoutmanager.LinearLayoutManagerWrapper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CenterListAdapter;
import unnamed.CenterClickListener;
import unnamed.PopupItem;

public final class CenterListPopup extends CenterPopupView {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public CenterListAdapter mAdapter;
    public LinearLayoutManagerWrapper layoutManager;
    public List<PopupItem> items = new ArrayList<>();  //传入数据
    public boolean selectable;
    /** The page told of the chosen entry. */
    public OnItemClickListener selectListener;
    /**
     * With this constructor, items stays empty and selectable stays false unless both fields are
     * set before the popup is created.
     */
    public CenterListPopup(@NonNull Context ctx) {
        super(ctx);
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.i5;// 将弹窗的布局返回
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(movie.free.hd.asia.R.id.ul);
        layoutManager = new LinearLayoutManagerWrapper(this.getContext());
        // The adapter starts with an empty list and receives items only through setNewData at the
        // end, after it is attached to the RecyclerView. selectable is fixed when the adapter is
        // constructed.
        mAdapter = new CenterListAdapter(new ArrayList<>(), selectable);
        // Only taps on views with these ids reach the child-click listener.
        mAdapter.addChildClickViewIds(movie.free.hd.asia.R.id.ww, movie.free.hd.asia.R.id.k7);
        mAdapter.setOnItemChildClickListener(new CenterClickListener(this, 11));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(items);
    }

    public CenterListPopup(
            @NonNull Context context,
            List<PopupItem> data,
            boolean selectable
    ) {
        super(context);
        // The list is stored by reference. onCreate() reads both items and selectable, so they must be
        // set before the popup is built.
        this.items = data;
        this.selectable = selectable;
    }
}
