/*
 * Binds each Media item to a chip row. The title text falls back to "HD" when blank, and its
 * colour shows whether the row's position equals selectedPosition. The icon's image comes from
 * filter.matches, and a FilterChipClickListener for that item is attached. setSelectedPosition
 * refreshes both the old and new rows so the highlight moves.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lists Media chips with one highlighted position. Each chip's icon shows whether its item
 * matches the current filter.
 */
public final class FilterChipAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    /**
     * May be null; the icon image is then left as it was.
     */
    public VideoFilter filter;
    public int selectedPosition;

    public FilterChipAdapter(List<Media> list, VideoFilter videoFilter) {
        super(movie.free.hd.asia.R.layout.ji, list);
        this.filter = videoFilter;
    }

    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are refreshed so the old one loses its colour; if the position is unchanged,
        // the same row is refreshed twice.
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Media item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) baseViewHolder.getView(movie.free.hd.asia.R.id.m1);
        String title = item.getTitle();
        textView.setText(StringsKt.isBlank(title) ? "HD" : title);
        // The item's current position in the adapter is compared, not a stored index, so the
        // colour follows selectedPosition after list changes.
        if (getItemPosition(item) == this.selectedPosition) {
            TextView titleView = (TextView) baseViewHolder.getView(movie.free.hd.asia.R.id.m1);
            titleView.setTextColor(ContextCompat.getColor(getContext(), movie.free.hd.asia.R.color.nk));
        } else {
            TextView titleView = (TextView) baseViewHolder.getView(movie.free.hd.asia.R.id.m1);
            titleView.setTextColor(ContextCompat.getColor(getContext(), movie.free.hd.asia.R.color.nj));
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(movie.free.hd.asia.R.id.i3);
        // A new listener is made on each bind, holding this adapter and the bound item.
        imageView.setOnClickListener(new FilterChipClickListener(this, item));
        VideoFilter videoFilter = this.filter;
        if (videoFilter != null) {
            if (videoFilter.matches(item)) {
                imageView.setImageResource(movie.free.hd.asia.R.drawable.eq);
            } else {
                imageView.setImageResource(movie.free.hd.asia.R.drawable.eo);
            }
        }
    }
}
