/*
 * Binds each VideoItem to a row showing "title(indexName)", colours the row whose position equals
 * selectedIndex, loads the cover through Glide and shows the p8 view only for .m3u8 download URLs.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import movie.free.hd.asia.R

class EpisodeAdapter(data: List<VideoItem>) :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.e1, data.toMutableList()), LoadMoreModule {

    @JvmField
    var selectedIndex = 0

    /**
     * Both the old and the new positions are redrawn so that the highlight moves; when the index
     * is unchanged, the same row is notified twice.
     */
    fun updateSelection(index: Int) {
        val previousIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(previousIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        holder.getView<TextView>(R.id.m1).text = "${item.title}(${item.indexName})"
        // The item's position is looked up in the adapter data, so selectedIndex must be a
        // position in that list.
        if (getItemPosition(item) == selectedIndex) {
            holder.getView<TextView>(R.id.m1)
                .setTextColor(ContextCompat.getColor(context, R.color.nk))
        } else {
            holder.getView<TextView>(R.id.m1)
                .setTextColor(ContextCompat.getColor(context, R.color.nj))
        }
        // Covers listed in noShowPicList are not requested at all.
        if (!AppConfig.noShowPicList.contains(item.coverUrl)) {
            val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
            Glide.with(context).applyDefaultRequestOptions(requestOptions)
                .load(item.coverUrl).centerCrop()
                .placeholder(R.drawable.c1)
                .into(holder.getView<View>(R.id.ql) as ImageView)
        }
        if (item.downloadUrl.endsWith(".m3u8")) {
            holder.getView<View>(R.id.p8).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.p8).visibility = View.GONE
        }
    }
}
