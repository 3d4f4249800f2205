/*
 * Drawer popup that lists string options in a three-column grid, highlights the option at
 * selectedIndex, scrolls to it and, when given, shows a title. Item clicks are handled by
 * OptionItemClickListener, which receives this popup. The constructors only store their arguments,
 * and onCreate builds the view from them.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import movie.free.hd.asia.R;

import unnamed.OptionAdapter;
import unnamed.OptionItemClickListener;

public class OptionDrawerPopup extends DrawerPopupView {
    public RecyclerView recyclerView;
    public TextView titleView;

    public OptionAdapter optionAdapter;

    public GridLayoutManagerWrapper layoutManager;

    public List<String> options = new ArrayList<>();
    /**
     * -1 means nothing is selected, and the initial scroll is then skipped.
     */
    public int selectedIndex;

    public OnItemClickListener selectListener;

    /**
     * Stays null when one of the two shorter constructors is used, so the layout's title text is
     * kept.
     */
    public String title;

    public OptionDrawerPopup(Context context) {
        super(context);
    }
    public OptionDrawerPopup(Context context, List<String> options,
                              int currentPosition, OnItemClickListener selectListener) {
        super(context);
        this.options = options;
        this.selectedIndex = currentPosition;
        this.selectListener = selectListener;
    }

    public OptionDrawerPopup(Context context,String title ,List<String> options,
                             int currentPosition, OnItemClickListener selectListener) {
        super(context);
        this.options = options;
        this.selectedIndex = currentPosition;
        this.selectListener = selectListener;
        this.title = title;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gi;
    }

    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.ul);
        titleView = findViewById(com.unity3d.ads.R.id.title);

        optionAdapter = new OptionAdapter(options);
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        optionAdapter.addChildClickViewIds(R.id.m1);
        optionAdapter.setOnItemClickListener(new OptionItemClickListener(this, 7));

        // Seçili öğeyi güncelle, eski ve yeni öğeyi yenile
        int previousIndex = optionAdapter.selectedIndex;
        optionAdapter.selectedIndex = selectedIndex;
        optionAdapter.notifyItemChanged(previousIndex);
        optionAdapter.notifyItemChanged(optionAdapter.selectedIndex);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(optionAdapter);

        if (selectedIndex != -1) {
            recyclerView.scrollToPosition(selectedIndex);
            // An offset of 0 puts the selected option at the top of the grid.
            layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        }

        // Empty or null titles keep whatever text the layout defines.
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }
}
