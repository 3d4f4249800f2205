/*
 * A side drawer that shows a video list in a three-column grid, marks the selected entry and
 * scrolls it to the top when the drawer is created. When both VIP flags in the app config are on,
 * the adapter gets a VIP threshold derived from the list size. Taps on each item's m1 child go to
 * a SharedItemClickListener built with this popup and the code 11.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import movie.free.hd.asia.R;

import unnamed.AppGlobals;
import unnamed.LinkUtils;
import unnamed.PagerItemAdapter;
import unnamed.SharedItemClickListener;
import unnamed.Video;

public class VideoListDrawerPopup extends DrawerPopupView {
    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public PagerItemAdapter adapter;
    /**
     * The one-argument constructor leaves an empty list, selectedPosition 0 and no listener.
     */
    public List<Video> items = new ArrayList<>();
    public int selectedPosition;
    public OnItemClickListener onSelectListener;

    public VideoListDrawerPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gi;
    }

    public VideoListDrawerPopup(Context context, List<Video> items, int selectedPosition, OnItemClickListener onSelectListener) {
        super(context);
        // The caller's list is stored as given and later handed to the adapter in onCreate.
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.onSelectListener = onSelectListener;
    }

    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.ul);

        adapter = new PagerItemAdapter(items);
        // The threshold applies only when both flags are true, and vipThresholdFor computes it
        // from the item count.
        if (AppGlobals.appBaseConfig.isVipFunction && AppGlobals.appBaseConfig.playIndexNeedVip) {
            adapter.setVipThreshold(LinkUtils.INSTANCE.vipThresholdFor(items.size()));
        }
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        // Only taps on children with id m1 reach the child-click listener set on the next line.
        adapter.addChildClickViewIds(R.id.m1);
        adapter.setOnItemChildClickListener(new SharedItemClickListener(this, 11));
        adapter.setSelectedIndex(selectedPosition);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // -1 means no selection and skips scrolling; otherwise the grid scrolls to the item and
        // then places it at offset 0, at the top of the grid.
        if (selectedPosition != -1) {
            recyclerView.scrollToPosition(selectedPosition);
            layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // Each dismiss and show is logged at error level under the tag "tag".
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }

    @Override
    public final void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }
}
