package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.play.core.tasks.Task;

import app.popup.DownloadManagerPopup;

import kotlin.jvm.functions.Function1;

/**
 * Success listeners that hand the result on, and list clicks that start a request; the case
 * picks the use.
 */
public final class RequestLoader implements Task.OnSuccessListener<Object>, OnItemChildClickListener {
    public final Object owner;
    public final int kind;

    public RequestLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            // the update check's result goes to its handler
            ((Function1<Object, Object>) owner).invoke(result);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind == 10) {
            // an episode of the download choice is handed to the page, which queues its download
            DownloadManagerPopup popup = (DownloadManagerPopup) owner;
            if (popup.statsCallback != null && !popup.statsMap.containsKey(position)) {
                popup.statsCallback.onItemClick(adapter, view, position);
                popup.statsMap.put(position, -1);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
