/*
 * Binds each Video to a card of layout R.layout.fo in a BaseQuickAdapter list with load-more
 * support. Two settings fixed at construction decide whether the cover shows and how many lines
 * the title may take. The click listener is also set once here, so every card reports its clicks
 * to it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import movie.free.hd.asia.R;

/**
 * Video cards of a channel: cover (when showCover), title in up to titleLines lines, duration.
 */
public final class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> implements LoadMoreModule {
    private final boolean showCover;
    private final int titleLines;

    public VideoAdapter(OnItemClickListener listener, boolean showCover, int titleLines) {
        super(R.layout.fo);
        this.showCover = showCover;
        this.titleLines = titleLines;
        setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, Video item) {
        ImageView cover = holder.getView(R.id.ql);
        cover.setVisibility(showCover ? View.VISIBLE : View.GONE);
        // Only the first cover URL is loaded, with R.drawable.c1 shown until it arrives; a null or
        // empty list loads nothing.
        if (showCover && item.getCover() != null && !item.getCover().isEmpty()) {
            Glide.with(cover).load(item.getCover().get(0)).placeholder(R.drawable.c1).into(cover);
        }
        holder.getView(R.id.ti).setVisibility(item.getVip() > 0 ? View.VISIBLE : View.GONE);
        TextView title = holder.getView(R.id.title);
        title.setMaxLines(titleLines);
        title.setText(item.getTitle());
        holder.setText(R.id.wi, item.getDuration());
        // Three views of the shared layout are always hidden on these cards.
        holder.setGone(R.id.xq, true);
        holder.setGone(R.id.radio, true);
        holder.setGone(R.id.zh, true);
    }
}
