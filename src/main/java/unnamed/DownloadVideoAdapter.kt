/*
 * Binds one download entry to a recycled list row: the title and index name, a source badge and
 * cover for video type 0 only, the speed, percent and size strings, and the progress bar. Every
 * bind resets icon visibility, the play icon's image and enabled state, and the click handlers, so
 * nothing from the item the row showed before carries over.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import movie.free.hd.asia.R

class DownloadVideoAdapter(data: MutableList<DownloadItem>, private val listener: DownloadItemListener<DownloadItem>) : BaseQuickAdapter<DownloadItem, BaseViewHolder>(R.layout.cg, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DownloadItem) {
        //标题
        holder.getView<TextView>(com.unity3d.ads.R.id.title).text = item.video.title
        holder.getView<TextView>(R.id.lo).text = item.video.indexName
        //视频类型(影视源类型)
        // A recycled row first drops the cover of the item it showed before.
        Glide.with(context).clear(holder.getView<View>(R.id.ql))
        // Type 0 shows the source badge and may load a cover. Any other type hides the badge and
        // leaves the cover view cleared.
        if (item.video.type == 0) {
            val tvType = holder.getView<SlantedTextView>(com.just.agentweb.R.id.radio)
            tvType.visibility = View.VISIBLE
            tvType.setText(AppConfig.getSourceText(item.video.source))
            //影视封面
            if (item.video.coverUrl != null && item.video.coverUrl.length > 0 && !AppConfig.noShowPicList.contains(item.video.coverUrl))
            {
                // A cover loads only when its URL is non-null, non-empty and not in
                // AppConfig.noShowPicList. Otherwise the cleared view stays empty.
                val requestManager = Glide.with(context)
                // This sets defaults on the request manager itself, so later loads through it also
                // cache both the original and the transformed image on disk.
                requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                requestManager
                        .load(item.video.coverUrl)
                        .centerCrop()
                        .placeholder(R.drawable.c1)
                        .into(holder.getView<View>(R.id.ql) as ImageView)
            }
        } else holder.getView<SlantedTextView>(com.just.agentweb.R.id.radio).visibility = View.GONE
        //下载状态描述
        val speedText = holder.getView<TextView>(R.id.y_)
        speedText.text = item.speedString
        holder.getView<TextView>(R.id.td).text = item.percentString
        holder.getView<TextView>(R.id.z3).text = item.downloadSizeString
        //进度条
        holder.getView<ProgressBar>(R.id.u1).progress = item.percent
        //下载状态图标
        val ivPlay = holder.getView<ImageView>(R.id.z1)
        val ivDelete = holder.getView<ImageView>(R.id.tm)
        val downloadInfo = holder.getView<ImageView>(R.id.hd)
        val ivCopy = holder.getView<ImageView>(R.id.q8)
        // The same reset runs for every item whatever its download state: the play icon and speed
        // text are hidden, and the delete and copy icons are shown.
        ivPlay.visibility = View.GONE
        ivDelete.visibility = View.VISIBLE
        speedText.visibility = View.GONE
        ivCopy.visibility = View.VISIBLE
        ivPlay.setImageResource(R.drawable.jf)
        ivPlay.isEnabled = true
        // All four icons pass the same bound item to one listener, so the listener gets no sign of
        // which icon was tapped.
        ivDelete.setOnClickListener { listener.onClick(item) }
        ivPlay.setOnClickListener { listener.onClick(item) }
        downloadInfo.setOnClickListener { listener.onClick(item) }
        ivCopy.setOnClickListener { listener.onClick(item) }
    }
}
