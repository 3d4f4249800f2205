/*
 * Drawer popup that shows episodes in a three-column selectable grid, marks the current episode
 * and the given selected positions, and scrolls to the current episode. Its switch shows the
 * auto-play setting from AppConfig and reports changes to PlayAutoCheckListener. The constructor
 * only stores its arguments, and onCreate reads them when the view is built.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.EpisodeItemClickListener;
import unnamed.Media;
import unnamed.PlayAutoCheckListener;
import unnamed.SelectableAdapter;

public class EpisodeDrawerPopup extends DrawerPopupView {
    public static final int defaultIndex = 0;

    public RecyclerView recyclerView;
    public SwitchButton autoPlaySwitch;

    public SelectableAdapter episodeAdapter;

    public GridLayoutManagerWrapper layoutManager;

    public List<Media> mediaList = new ArrayList<>();

    public OnItemClickListener selectListener;

    /**
     * -1 means there is no current episode, and the initial scroll is then skipped.
     */
    public int currentPosition;
    public List<Integer> selectedPositions = new ArrayList<>();
    public EpisodeDrawerPopup(Context context) {
        super(context);
    }
    public EpisodeDrawerPopup(Context context, List<Media> episodes,
                              int currentPosition, OnItemClickListener selectListener, List<Integer> selectedPositions) {
        super(context);
        // Stores the caller's list references as given; onCreate hands mediaList straight to the
        // adapter.
        this.mediaList = episodes;
        this.currentPosition = currentPosition;
        this.selectListener = selectListener;
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ii;
    }

    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.ul);
        autoPlaySwitch = findViewById(R.id.zb);

        episodeAdapter = new SelectableAdapter(mediaList);
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        episodeAdapter.addChildClickViewIds(R.id.m1);
        // Item clicks are handled by EpisodeItemClickListener, which receives this popup and the
        // value 12.
        episodeAdapter.setOnItemClickListener(new EpisodeItemClickListener(this, 12));
        episodeAdapter.selectPosition(currentPosition);

        // UI için seçilen pozisyonları uygula
        episodeAdapter.selectedPositions.clear();
        episodeAdapter.selectedPositions.addAll(selectedPositions);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(episodeAdapter);

        autoPlaySwitch.setChecked(AppConfig.INSTANCE.getSwitchPlayAuto());
        autoPlaySwitch.setOnCheckedChangeListener(PlayAutoCheckListener.INSTANCE);

        // Mevcut bölüme kaydır
        if (currentPosition != -1) {
            recyclerView.scrollToPosition(currentPosition);
            // An offset of 0 places the current episode at the top of the grid, not just somewhere
            // in view.
            layoutManager.scrollToPositionWithOffset(currentPosition, 0);
        }
    }
}
