/*
 * Shows a drawer with a three-column grid of Media items, marks the entry at position as selected
 * and scrolls it to the top. When the global config turns on both VIP flags, the adapter also gets
 * a threshold computed from the item count. Child clicks go to a PagerClickListener built with
 * this popup, and showing and dismissing are logged at error level.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PagerItemAdapter;
import unnamed.PagerClickListener;
import unnamed.AppGlobals;
import unnamed.AppBaseConfig;
import unnamed.LinkUtils;
import unnamed.Media;

public class PagerDrawerPopup extends DrawerPopupView {
    public List<Media> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public PagerItemAdapter adapter;
    public GridLayoutManagerWrapper layoutManager;
    public int position;
    public OnItemClickListener selectListener;
    /**
     * This constructor leaves items empty and position at 0, so the fields must be set before the
     * popup is created for anything to show.
     */
    public PagerDrawerPopup(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.gi;// 将弹窗的布局返回
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(movie.free.hd.asia.R.id.ul);
        adapter = new PagerItemAdapter(items);
        // The config is read from a shared global each time the popup is created, so that global
        // must already be set up.
        AppBaseConfig config = AppGlobals.appBaseConfig;
        if (config.isVipFunction && config.playIndexNeedVip) {
            // The threshold is applied only when both flags are true; otherwise the adapter keeps
            // its own setting.
            adapter.setVipThreshold(LinkUtils.INSTANCE.vipThresholdFor(items.size()));
        }
        layoutManager = new GridLayoutManagerWrapper(this.getContext(), 3);
        adapter.addChildClickViewIds(movie.free.hd.asia.R.id.m1);
        adapter.setOnItemChildClickListener(new PagerClickListener(this, 11));
        // The selection is set even when position is -1, though the scrolling below is skipped in
        // that case.
        adapter.setSelectedIndex(position);
        // 上一次的选中位置
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A value of -1 means there is no earlier choice, and the grid stays at its start.
        // Otherwise the second call aligns the chosen item's row with the top edge. For example,
        // position 7 in three columns puts the row holding items 6 to 8 at the top.
        if (position != -1) {
            recyclerView.scrollToPosition(position);
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }
    @Override
    public final void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }

    public PagerDrawerPopup(
            @NonNull Context context,
            List<Media> items,
            int position,
            OnItemClickListener selectListener
    ) {
        super(context);
        this.items = items;
        this.position = position;
        this.selectListener = selectListener;
    }
}
