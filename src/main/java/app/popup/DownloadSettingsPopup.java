/*
 * Bottom sheet that shows two download-setting rows in a vertical list, each built from the
 * current AppConfig value and given its own callback, under a title read from resources.
 */
package app.popup;

import af.widget.layoutmanager.LinearLayoutManagerWrapper;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.DirCallback;
import unnamed.MergeCallback;
import unnamed.ScreenUtils;
import unnamed.SettingItem;
import unnamed.SettingsAdapter;

public class DownloadSettingsPopup extends BottomPopupView {
    public ArrayList items;
    public RecyclerView recyclerView;
    public SettingsAdapter settingsAdapter;
    public String title;

    @Override
    public int getImplLayoutId() {
        return R.layout.i8;
    }

    @Override
    public int getMaxHeight() {
        // Multiplying by 0.6d and truncating gives 1152 for a screen 1920 pixels high.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6d);
    }

    public DownloadSettingsPopup(Context context) {
        super(context);
        this.items = new ArrayList();
    }

    @Override
    public final void onCreate() {
        this.title = getContext().getString(R.string.download_setting);
        this.recyclerView = (RecyclerView) findViewById(R.id.ul);
        this.settingsAdapter = new SettingsAdapter(new NoopActionListener());
        // The label reads as the merge text followed by the warning text in parentheses, and the
        // row's initial state is the saved merge flag.
        this.items.add(new SettingItem(((Object) getContext().getString(R.string.download_is_merge)) + "(" + ((Object) getContext().getString(R.string.merge_maybe_error)) + ")", 1, false, null, null, "", null, AppConfig.INSTANCE.getDownloadedVideoIsMerge(), false, null, new MergeCallback(), null));
        // This row's state is true only when the saved cache dir type is 0.
        this.items.add(new SettingItem(getContext().getString(R.string.download_dir_info), 1, false, null, null, "", null, AppConfig.INSTANCE.getVideoDownloadCacheDirType() == 0, false, null, new DirCallback(), null));
        this.settingsAdapter.setList(this.items);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        this.recyclerView.setAdapter(this.settingsAdapter);
        String str = this.title;
        // A null or empty title leaves the layout's own title text in place.
        if (str == null || str.length() <= 0) {
            return;
        }
        ((TextView) findViewById(R.id.tt)).setText(this.title);
    }
}
