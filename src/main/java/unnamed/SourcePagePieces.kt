package unnamed

import android.view.View
import app.host.CommonFragmentActivity
import app.host.MovieAllActivity
import app.popup.SearchBottomPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.getkeepsafe.taptargetview.TapTargetView
import com.lxj.xpopup.interfaces.OnSelectListener
import movie.free.hd.asia.R

/** A source picked in the source page's picker; the case picks the page. */
class PopupSelectCallback(private val owner: Any, private val kind: Int) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        if (kind == 3) (owner as MovieAllActivity).showSource(position)
    }
}

/** The guide on the source button: a tap on it opens the picker. */
class GuideTapListener(private val activity: MovieAllActivity) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        super.onTargetClick(view)
        activity.binding.lySource.performClick()
    }
}

/** A source's videos: title, tags and duration; a video opens its page. */
class SourceAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.fr), LoadMoreModule {
    init {
        setOnItemClickListener { _, view, position -> CommonFragmentActivity.companion.openMovieDetail(view.context, getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.zh, item.tags.distinct().joinToString(" | "))
        holder.setText(R.id.lo, item.duration)
    }
}

/** The site chosen in the site search. */
fun interface SelectListener<T> {
    fun onSelect(position: Int, item: T)
}

/** The sites of the site search: name, group, tag (the card, m3, takes the tap). */
class SearchAdapter(items: List<MovieSite>) : BaseQuickAdapter<MovieSite, BaseViewHolder>(R.layout.fs, items.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MovieSite) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.kc, item.group)
        holder.setText(R.id.zh, item.tag)
    }
}
