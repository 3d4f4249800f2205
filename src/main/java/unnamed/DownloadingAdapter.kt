/*
 * Binds each DownloadItem to one list row. It shows the wrapped video's title, index name and, for
 * type 0 videos, a source badge and a Glide-loaded cover. It then fills in the progress, size and
 * speed, and picks a status text and start-button icon from the video's status and
 * AppConfig.mStartedDownloadWorker. Taps on the start and delete buttons go to StatusClickListener
 * and ActionClickListener, each given this adapter and the current item. Finished rows swap the
 * start button and progress bar for the play button and del_select view.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import movie.free.hd.asia.R
import timber.log.Timber

/**
 * The incoming list is copied with toMutableList, so the adapter holds its own list that it can
 * change without touching the caller's.
 */
class DownloadingAdapter(
    list: List<DownloadItem>,
    val listener: DownloadItemListener<DownloadItem>
) :
    BaseQuickAdapter<DownloadItem, BaseViewHolder>(R.layout.cg, list.toMutableList()) {

    /**
     * Rows are recycled, so each branch below sets visibility both ways; otherwise a reused row
     * would keep the state of the item it showed before. An exception anywhere stops binding and
     * leaves the rest of the row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: DownloadItem) {
        val download = item
        try {
            // From here on `item` means download.video, while `download` keeps the progress, size and speed
            // values.
            val item = download.video
            holder.getView<TextView>(R.id.title).text = item.title

            holder.getView<TextView>(R.id.lo).text = item.indexName

            // Only type 0 videos get the badge and a cover load; other types just hide the badge.
            if (item.type != 0) {
                holder.getView<SlantedTextView>(R.id.radio).visibility = View.GONE
            } else {
                holder.getView<SlantedTextView>(R.id.radio).let {
                    it.visibility = View.VISIBLE
                    it.setText(AppConfig.getSourceText(item.source.toLong()))
                }

                item.coverUrl?.let {
                    // The cover is skipped when the URL is empty or is in AppConfig.noShowPicList.
                    if (it.isNotEmpty() && !AppConfig.noShowPicList.contains(item.coverUrl)) {
                        val requestManager = Glide.with(context)
                        // applyDefaultRequestOptions changes the defaults of the RequestManager
                        // for this context, so DiskCacheStrategy.ALL also applies to later loads
                        // through it.
                        requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        requestManager.load(item.coverUrl)
                            .centerCrop()
                            .placeholder(R.drawable.c1)
                            .into(holder.getView(R.id.ql))
                    }
                }
            }

            val tv_temp = holder.getView<TextView>(R.id.y_)

            holder.getView<TextView>(R.id.td).text = download.percentString
            holder.getView<TextView>(R.id.z3).text = download.downloadSizeString

            holder.getView<TextView>(R.id.td).text = download.percentString
            holder.getView<TextView>(R.id.z3).text = download.downloadSizeString

            // ProgressBar clamps the value to its range, so a percent above the maximum shows as
            // full.
            holder.getView<ProgressBar>(R.id.u1).progress = download.percent

            val startDlBtn = holder.getView<ImageView>(R.id.z1)
            val playBtn = holder.getView<ImageView>(R.id.tm)
            val delBtn = holder.getView<ImageView>(R.id.hd)
            val tv_status = holder.getView<TextView>(R.id.yx)
            val del_select = holder.getView<ImageView>(R.id.q8)
            val progressBar = holder.getView<View>(R.id.u1)

            var status = ""
            // For example, -1 with the worker started shows wait_download and the lt icon. Without
            // the worker it shows entry 7 of R.array.d and the e6 icon, the same as status 4.
            // Status 2 leaves the icon alone because that row hides the start button further down.
            when (item.status) {
                -1 -> {
                    if (AppConfig.mStartedDownloadWorker) {
                        status = context.getString(R.string.wait_download)
                        startDlBtn.setImageResource(R.drawable.lt)
                        tv_temp.visibility = View.GONE
                    } else {
                        status = context.resources.getStringArray(R.array.d)[7]
                        startDlBtn.setImageResource(R.drawable.e6)
                        tv_temp.visibility = View.GONE
                    }
                }
                2 -> {
                    status = context.resources.getStringArray(R.array.d)[5]
                    tv_temp.visibility = View.GONE
                }
                3 -> {
                    status = context.resources.getStringArray(R.array.d)[6]
                    startDlBtn.setImageResource(R.drawable.e6)
                    tv_temp.visibility = View.GONE
                }
                4 -> {
                    status = context.resources.getStringArray(R.array.d)[7]
                    startDlBtn.setImageResource(R.drawable.e6)
                    tv_temp.visibility = View.GONE
                }
                else -> {
                    if (AppConfig.mStartedDownloadWorker) {
                        val videoKey = item.key
                        // For any other status with the worker running, the text comes from
                        // AppConfig.getDownloadStatus by video key. This is the only case that
                        // shows the speed view. A null key throws here and is caught below.
                        status = AppConfig.getDownloadStatus(videoKey!!)
                        startDlBtn.setImageResource(R.drawable.lt)
                        tv_temp.visibility = View.VISIBLE
                    } else {
                        status = context.resources.getStringArray(R.array.d)[7]
                        startDlBtn.setImageResource(R.drawable.e6)
                        tv_temp.visibility = View.GONE
                    }
                }
            }

            tv_status.text = status

            tv_temp.text = download.speedString
            //下载item点击监听
            startDlBtn.isEnabled = true
            // New listeners are made on every bind, so a recycled row's clicks reach the item it
            // shows now.
            startDlBtn.setOnClickListener(StatusClickListener(this@DownloadingAdapter, download))

            //删除按钮监听
            delBtn.setOnClickListener(ActionClickListener(this@DownloadingAdapter, download))

            // Either condition is enough: a status 3 item at 100 percent still gets the play
            // button.
            if (item.status == 2 || download.percent >= 100) {
                //状态为成功缓存则显示播放按钮
                startDlBtn.visibility = View.GONE
                progressBar.visibility = View.GONE

                playBtn.visibility = View.VISIBLE
                del_select.visibility = View.VISIBLE
            } else {
                startDlBtn.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE

                playBtn.visibility = View.GONE
                del_select.visibility = View.GONE
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
