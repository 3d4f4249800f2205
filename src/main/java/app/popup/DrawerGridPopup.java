/*
 * Shows a drawer with a three-column grid of the entries in items, always opening with the first
 * entry selected and scrolled into view. Fill items before the popup is created. Child clicks go
 * to a DrawerClickListener built with this popup.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;

import unnamed.DrawerGridAdapter;
import unnamed.DrawerClickListener;

public class DrawerGridPopup extends DrawerPopupView {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public DrawerGridAdapter adapter;
    public ArrayList items = new ArrayList<>();
    public GridLayoutManagerWrapper layoutManager;
    /** The page told of the chosen option. */
    public OnItemClickListener selectListener;
    public DrawerGridPopup(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.gi;// 将弹窗的布局返回
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(movie.free.hd.asia.R.id.ul);
        // The adapter is given the items list itself, so the list must already hold the entries at
        // this point.
        adapter = new DrawerGridAdapter(items);
        layoutManager = new GridLayoutManagerWrapper(this.getContext(), 3);
        adapter.addChildClickViewIds(movie.free.hd.asia.R.id.m1);
        adapter.setOnItemChildClickListener(new DrawerClickListener(this, 10));
        // 选中第一项，并刷新新旧选中项
        int previousIndex = adapter.selectedIndex;
        adapter.selectedIndex = DEFAULT_INDEX;
        // If the earlier selection was already 0, the same row is simply refreshed twice.
        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(DEFAULT_INDEX);
        // The offset of 0 puts row 0 flush with the top edge, rather than just somewhere on
        // screen.
        layoutManager.scrollToPositionWithOffset(DEFAULT_INDEX, 0);
    }

    /**
     * Both lifecycle hooks only defer to the drawer base class.
     */
    @Override
    public final void onDismiss() {
        super.onDismiss();
    }
    @Override
    public final void onShow() {
        super.onShow();
    }
}
