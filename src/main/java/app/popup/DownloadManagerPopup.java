/*
 * Bottom sheet that shows a list of Media through a DownloadAdapter, with a button that passes its
 * click to a caller-supplied listener and then closes the sheet. items holds the full list while
 * the adapter starts empty. onCreate either copies all of items in at once or leaves it to
 * getData, which appends one page of pageSize items per call and advances currentPage. statsMap is
 * the same map the adapter is given.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import movie.free.hd.asia.R;

import unnamed.DownloadAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Media;
import unnamed.PageLoadListener;
import unnamed.RequestLoader;
import unnamed.ScreenUtils;

public final class DownloadManagerPopup extends BottomPopupView {
    public static final int DEFAULT_INDEX = 0;
    public DownloadAdapter adapter;
    public View.OnClickListener downloadClickListener;
    public GridLayoutManagerWrapper layoutManager;
    public RecyclerView recyclerView;
    public OnItemClickListener statsCallback;
    public HashMap<Integer, Integer> statsMap;
    public List<Media> items = new ArrayList();
    public int currentPage = 1;
    public int pageSize = 50;

    @Override
    public int getImplLayoutId() {
        return R.layout.cf;
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    public int getPopupHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6f);
    }

    /**
     * The no-argument constructor sets statsMap to an empty map and leaves items empty and both
     * listeners null.
     */
    public DownloadManagerPopup(Context context) {
        super(context);
        this.statsMap = new HashMap<>();
    }

    public DownloadManagerPopup(Context context, List<Media> list, HashMap<Integer, Integer> hashMap, OnItemClickListener statsCallback, View.OnClickListener onClickListener) {
        super(context);
        // A null list or map throws here, with the parameter names "data" and "statsMap" in the
        // message.
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(hashMap, "statsMap");
        this.items = list;
        this.statsMap = hashMap;
        this.statsCallback = statsCallback;
        this.downloadClickListener = onClickListener;
    }

    @Override
    public final void onCreate() {
        this.recyclerView = (RecyclerView) findViewById(R.id.ul);
        Button button = (Button) findViewById(R.id.i4);
        Intrinsics.checkNotNullExpressionValue(button, "findViewById(R.id.downloadManager)");
        button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (DownloadManagerPopup.this.downloadClickListener != null) {
                    DownloadManagerPopup.this.downloadClickListener.onClick(view);
                }
                // dismiss() is called whether or not a click listener was given.
                DownloadManagerPopup.this.dismiss();
            }

            @Override
            public final void onClick(View view) {
                NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
            }
        });
        this.adapter = new DownloadAdapter(new ArrayList(), this.statsMap);
        this.layoutManager = new GridLayoutManagerWrapper(getContext(), 5);
        // Clicks on child views with id R.id.va inside each item go to the child-click listener
        // set on the next line.
        this.adapter.addChildClickViewIds(R.id.va);
        this.adapter.setOnItemChildClickListener(new RequestLoader(this, 10));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new PageLoadListener(this, 8));
        // Short lists are shown at once; longer ones are paged.
        if (this.items.size() <= 50) {
            // A copy is passed, so the adapter's list and items are separate lists.
            this.adapter.setList(new ArrayList<>(this.items));
            this.adapter.getLoadMoreModule().setEnableLoadMore(false);
            this.adapter.getLoadMoreModule().setAutoLoadMore(false);
        } else {
            getData();
        }
    }

    // Appends the next page of items, or stops loading when none are left.
    private void getData() {
        // Page p starts at index (p-1)*pageSize; when that start is at or past the end of items,
        // nothing is left. With 120 items and pageSize 50, calls add indices 0-49, 50-99 and
        // 100-119, and the fourth call finds 120 <= 150 and stops.
        if (this.items.size() <= (this.currentPage - 1) * this.pageSize) {
            if (this.adapter != null) {
                this.adapter.getLoadMoreModule().setEnableLoadMore(false);
                this.adapter.getLoadMoreModule().setAutoLoadMore(false);
            }
        } else {
            int page = this.currentPage;
            int size = this.pageSize;
            int end = page * size;
            for (int index = (page - 1) * size; index < end; index++) {
                // The size check keeps a short last page, such as 100-119, from reading past the
                // end.
                if (index < this.items.size() && this.adapter != null) {
                    this.adapter.addData(this.items.get(index));
                }
            }
            if (this.adapter != null) {
                this.adapter.getLoadMoreModule().setEnableLoadMore(true);
            }
            this.currentPage++;
        }
        if (this.adapter != null) {
            // loadMoreComplete runs on both branches, so the current load is marked finished even
            // when loading was just switched off.
            this.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Runs getData for the given popup; a null popup throws before anything is read.
     */
    public static void refreshData(DownloadManagerPopup downloadManagerPopup) {
        Intrinsics.checkNotNullParameter(downloadManagerPopup, "this$0");
        downloadManagerPopup.getData();
    }
}
