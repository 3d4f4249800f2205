/*
 * Holds the adapters and listeners of the download screens and the download settings.
 * DownloadAdapter highlights episodes whose list index is a key of statsMap. StatusClickListener
 * switches a row's status, saves it to FavoriteStore, redraws the row and tells the adapter's
 * listener. DownloadedAdapter shows finished downloads and keeps a long-press selection.
 * SettingsAdapter and the two switch listeners write download settings into AppConfig.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.popup.DownloadManagerPopup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import movie.free.hd.asia.R

/** The episodes to choose for download: one already downloaded or queued (statsMap) stands out. */
class DownloadAdapter(items: List<Media>, private val statsMap: HashMap<Int, Int>) :
    BaseQuickAdapter<Media, BaseViewHolder>(R.layout.item_download_episode, items.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Media) {
        // Header rows are subtracted, so statsMap keys are data indices. With one header, the row
        // at layout position 3 looks up key 2.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.va, item.title)
        holder.setTextColorRes(R.id.va, if (statsMap.containsKey(position)) R.color.nk else R.color.nj)
    }
}

/** The download choice's next page. */
class PageLoadListener(private val owner: Any, private val kind: Int) : OnLoadMoreListener {
    override fun onLoadMore() {
        // Only kind 8 does anything: it loads the next page of the download popup. Any other kind
        // is ignored.
        if (kind == 8) DownloadManagerPopup.refreshData(owner as DownloadManagerPopup)
    }
}

/** A tap on a setting row. */
fun interface ActionCallback {
    fun onAction(item: Video)
}

/** Rows of settings with their switches. */
class SettingsAdapter(private val callback: ActionCallback) : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.item_setting) {
    override fun convert(holder: BaseViewHolder, item: SettingItem) {
        holder.setText(R.id.title, item.title)
        // The icon and the dot are always hidden. Only rows of type 1 show the switch.
        holder.setGone(R.id.ql, true)
        holder.setGone(R.id.setting_dot, true)
        holder.getView<com.kyleduo.switchbutton.SwitchButton>(R.id.switch_btn).apply {
            visibility = if (item.type == 1) View.VISIBLE else View.GONE
            // The listener is removed before isChecked is set. Otherwise rebinding a recycled row
            // would fire the previous item's listener with this item's value.
            setOnCheckedChangeListener(null)
            isChecked = item.value
            setOnCheckedChangeListener(item.onCheckedChangeListener)
        }
        // The tap hands the callback a Video carrying only the setting's title, so the receiver
        // can tell the rows apart only by title.
        holder.itemView.setOnClickListener { callback.onAction(Video(title = item.title)) }
    }
}

/** The download setting: merge a finished .m3u8 into an .mp4. */
class MergeCallback : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch's state is stored directly as the merge setting.
        AppConfig.downloadedVideoIsMerge = isChecked
    }
}

/** The download setting: the app's external files folder (on) or its cache (off). */
class DirCallback : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Switched on stores 0 and switched off stores 1.
        AppConfig.videoDownloadCacheDirType = if (isChecked) 0 else 1
    }
}

/** Start or pause of a download row: a paused or failed one is queued again, a running one stops. */
class StatusClickListener(private val adapter: DownloadingAdapter, private val item: DownloadItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // A row at status 1 or -1 posts WorkerEvent code 4 with its key and becomes status 4. Any
        // other status becomes -1, is saved, and the worker is started.
        if (item.video.status == 1 || item.video.status == -1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(WorkerEvent(4, item.video.key.orEmpty()))
            item.video.status = 4
        } else {
            item.video.status = -1
            FavoriteStore.updateDownload(item.video)
            DownloadWorker.start(v.context)
        }
        // Both branches end by saving the row, redrawing it at its current position and passing it
        // to the adapter's listener.
        FavoriteStore.updateDownload(item.video)
        adapter.notifyItemChanged(adapter.getItemPosition(item))
        adapter.listener.onClick(item)
    }
}

/**
 * The finished downloads: cover, title, episode, source; a tap plays, the check selects, the copy
 * button (q8) copies out or merges.
 */
class DownloadedAdapter(list: MutableList<DownloadItem>, private val listener: DownloadItemListener) :
    BaseQuickAdapter<DownloadItem, BaseViewHolder>(R.layout.cg, list) {
    val selectedItems = ArrayList<DownloadItem>()

    fun indexOfItem(item: DownloadItem): Int = data.indexOf(item)

    override fun convert(holder: BaseViewHolder, item: DownloadItem) {
        holder.setText(R.id.title, item.video.title)
        holder.setText(R.id.lo, item.video.indexName)
        holder.getView<SlantedTextView>(R.id.radio).text = AppConfig.getSourceText(item.video.source)
        if (!item.video.coverUrl.isNullOrEmpty()) Glide.with(context).load(item.video.coverUrl).placeholder(R.drawable.c1).into(holder.getView<ImageView>(R.id.ql))
        // The status text is always the sixth entry of string array d.
        holder.setText(R.id.yx, context.resources.getStringArray(R.array.d)[5])
        // The size is read from the file at downloadUrl on each bind. A missing file shows an
        // empty size.
        holder.setText(R.id.z3, java.io.File(item.video.downloadUrl).let { if (it.exists()) DownloadWorker.formatSize(it.length()) else "" })
        listOf(R.id.z1, R.id.u1, R.id.y_, R.id.td, R.id.hd).forEach { holder.setGone(it, true) }
        // The index passed to the listener is counted after the headers and fixed when the row is
        // bound.
        val position = holder.layoutPosition - headerLayoutCount
        holder.itemView.setOnClickListener { listener.onItemClick(it, item, position) }
        holder.getView<ImageView>(R.id.tm).setOnClickListener { listener.onItemClick(it, item, position) }
        holder.getView<ImageView>(R.id.q8).setOnClickListener { listener.onCollectedVideo(it, item.video) }
        holder.itemView.setOnLongClickListener {
            // A long press toggles the selection: remove returns false when the item is absent, so
            // it is added, and a second long press removes it. The listener hears about it after
            // the selection has changed.
            if (!selectedItems.remove(item)) selectedItems.add(item)
            listener.onChecked(it, item, position)
            true
        }
    }

    /**
     * Callbacks of the finished-download rows. convert calls onItemClick for taps on the row or
     * tm, onCollectedVideo for q8, and onChecked after a long press.
     */
    interface DownloadItemListener {
        fun onChecked(view: View, video: DownloadItem, position: Int)
        fun onToggle(bean: DownloadItem)
        fun onItemClick(v: View, video: DownloadItem, position: Int)
        fun onLongClick(view: View, bean: DownloadItem)
        fun onCollectedVideo(v: View, bean: VideoItem)
    }
}
