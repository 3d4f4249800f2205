/*
 * Shows a drawer with a three-column grid of VideoItem episodes, marks the one at position as
 * selected and scrolls its row to the top. Tapping an item hands the click to selectListener, if
 * one is set, and then always closes the drawer. The four-argument constructor supplies everything
 * onCreate reads, while the one-argument one leaves items empty.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.EpisodeAdapter;
import unnamed.VideoItem;

public class SelectDrawerPopup extends DrawerPopupView {
    public List<VideoItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public EpisodeAdapter adapter;
    public GridLayoutManagerWrapper layoutManager;
    public int position;
    public OnItemClickListener selectListener;
    public SelectDrawerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.gi;// 将弹窗的布局返回
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(movie.free.hd.asia.R.id.ul);
        adapter = new EpisodeAdapter(items);
        layoutManager = new GridLayoutManagerWrapper(this.getContext(), 3);
        adapter.addChildClickViewIds(movie.free.hd.asia.R.id.m3);
        // The listener is optional. The click is forwarded to it before dismiss() runs.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter2, View view, int pos) {
                // The field is read when the tap happens, so a listener assigned after creation is
                // still used.
                OnItemClickListener callback = selectListener;
                if (callback != null) {
                    callback.onItemClick(adapter2, view, pos);
                }
                // This runs even without a listener, so any tap closes the drawer.
                dismiss();
            }
        });

        // updateSelection receives -1 unchanged when there is no earlier choice.
        adapter.updateSelection(position);
        // 上一次的选中位置
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With -1 the grid stays at its start. Otherwise the row holding the chosen episode is
        // aligned with the top; for example, position 4 puts the row of items 3 to 5 first.
        if (position != -1) {
            recyclerView.scrollToPosition(position);
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public SelectDrawerPopup(
            @NonNull Context context,
            List<VideoItem> items,
            int position,
            OnItemClickListener listener
    ) {
        super(context);
        this.items = items;
        this.position = position;
        this.selectListener = listener;
    }
}
