/*
 * Binds each Video to a row of layout fo in a list that also supports load-more paging. convert
 * fills the row with the cover image, the ti badge, season, source name, a slanted source label,
 * the title and a tag line without repeats. Each optional view is set to either visible or gone on
 * every bind, so a recycled row never keeps the previous item's state.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import movie.free.hd.asia.R

class SportListAdapter(data: MutableList<Video>) : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.fo, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Video) {
        // The image is loaded only when the first cover exists and is not on the noShowPicList.
        // A recycled row first drops the picture of the event it showed before.
        Glide.with(context).clear(holder.getView<ImageView>(R.id.ql))
        if (!item.cover.isNullOrEmpty() && !AppConfig.noShowPicList.contains(item.cover!![0])) {
            val requestManager = Glide.with(context)
            // Makes caching of both original and transformed images on disk the default for this
            // request manager before the load starts.
            requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            requestManager.load(item.cover!![0]).centerCrop().placeholder(R.drawable.c1).into(holder.getView<ImageView>(R.id.ql))
        }
        // ti is shown only when vip is positive.
        if (item.vip > 0) holder.getView<View>(R.id.ti).visibility = View.VISIBLE
        else holder.getView<View>(R.id.ti).visibility = View.GONE
        if (!item.season.isBlank()) {
            holder.getView<TextView>(R.id.wi).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.wi).text = item.season
        } else {
            holder.getView<TextView>(R.id.wi).visibility = View.GONE
        }
        if (!item.sourceName.isBlank()) {
            holder.getView<TextView>(R.id.xq).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.xq).text = item.sourceName
        } else {
            holder.getView<TextView>(R.id.xq).visibility = View.GONE
        }
        holder.getView<SlantedTextView>(R.id.radio).setText(AppConfig.getSourceText(item.source))
        holder.getView<TextView>(R.id.title).text = item.title
        if (item.tags.isNotEmpty()) {
            var subtitle = " "
            for (s in item.tags) {
                // Each tag is moved to the end of the line, and a repeated tag first removes its
                // earlier copy, so tags ["a","b","a"] give " a|", then " a|b|", then " b|a|".
                val others = subtitle.substring(1).split("|").filter { it.isNotEmpty() && it != s }
                subtitle = " " + others.joinToString("") { "$it|" } + "$s|"
            }
            // Drops the trailing bar, so the example above ends as " b|a" with its leading space
            // kept.
            subtitle = subtitle.substring(0, subtitle.length - 1)
            holder.getView<TextView>(R.id.zh).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.zh).text = subtitle
        } else {
            holder.getView<TextView>(R.id.zh).visibility = View.GONE
        }
    }
}
