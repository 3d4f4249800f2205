package unnamed;

import android.view.View;

import movie.free.hd.asia.R;

/**
 * The download button of a media row: the row is marked and its file downloaded.
 */
public final class FilterChipClickListener implements View.OnClickListener {
    public final FilterChipAdapter adapter;
    public final Media item;

    public FilterChipClickListener(FilterChipAdapter adapter, Media item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.setSelectedPosition(adapter.getItemPosition(item));
        ToolbarClickListener.download(view.getContext(), item);
        ToastUtils.show(view.getContext().getString(R.string.download_started));
    }
}
