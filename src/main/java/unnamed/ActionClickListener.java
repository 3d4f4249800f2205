package unnamed;

import android.view.View;

import af.fragment.MovieDetailFragment;
import app.popup.SearchBottomPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks on an action of a page; the case picks the page.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    /** The row's item, for a row's action. */
    public final Object item;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.item = null;
    }

    public ActionClickListener(Object owner, Object item) {
        this.owner = owner;
        this.kind = 0;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof DownloadingAdapter) {
            // A download row's delete: a running download stops, its record and files go.
            DownloadItem row = (DownloadItem) item;
            DownloadingAdapter adapter = (DownloadingAdapter) owner;
            if (row.getVideo().getStatus() == 1) {
                EventBus.getDefault().post(new WorkerEvent(4, String.valueOf(row.getVideo().getKey())));
            }
            FavoriteStore.INSTANCE.deleteDownloadVideoByKey(row.getVideo().getKey());
            CommonUtils.deletePath(StorageUtils.getCacheDir(view.getContext(), AppConfig.INSTANCE.getVideoDownloadCacheDirType()) + "/" + row.getVideo().getKey());
            adapter.remove(row);
            adapter.getListener().onClick(row);
        } else if (kind == 3) {
            // The site search's close button.
            ((SearchBottomPopup) owner).dismiss();
        } else if (kind == 4) {
            // The other-source card offers the matches found on the other sources.
            ((MovieDetailFragment) owner).showSourceResults();
        }
    }
}
