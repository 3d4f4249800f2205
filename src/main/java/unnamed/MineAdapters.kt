/*
 * Lists for the Mine tab: a strip of recently watched videos and sections of setting rows.
 * LastVideoItemDecoration uses the size of the list it is given to leave the last card without a
 * gap. The three Section subclasses differ only in type, so each gets its own binder. Every binder
 * inflates one row per SettingItem into the section's LinearLayout.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import movie.free.hd.asia.R

// The Mine tab's lists: the history strip and the setting sections.

/** The latest watched videos, as cards in a row. */
class LastVideosAdapter(videos: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.fn, videos) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val video = item as Video
        holder.setText(R.id.title, video.title)
        holder.setText(R.id.la, video.sourceName)
        // Only the first cover address is loaded; a null or empty cover list skips Glide entirely.
        video.cover?.firstOrNull()?.let { Glide.with(holder.itemView).load(it).placeholder(R.drawable.c1).into(holder.getView(R.id.ql)) }
    }
}

/** Space between the history cards. */
class LastVideoItemDecoration(context: Context, private val videos: List<Any>) : RecyclerView.ItemDecoration() {
    /**
     * This is 8dp converted to pixels and truncated, e.g. 8 × density 2.75 = 22 px.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every card before the last gets the right gap, e.g. with 5 videos positions 0 to 3 get
        // it and position 4 does not.
        if (parent.getChildAdapterPosition(view) < videos.size - 1) outRect.right = space
    }
}

/** A section of setting rows. */
open class Section(val items: List<SettingItem>)

class FunctionSection(items: List<SettingItem>) : Section(items)
class SettingSection(items: List<SettingItem>) : Section(items)
class GreenSection(items: List<SettingItem>) : Section(items)

/**
 * Shows a section's rows: icon, title (a "#" starts its mark, such as a new version), the local
 * version, a dot while it has news, and a switch for switch rows (type 1).
 */
open class SectionBinder<T : Section> : QuickItemBinder<T>() {
    override fun getLayoutId() = R.layout.section

    override fun convert(holder: BaseViewHolder, data: T) {
        val rows = holder.getView<LinearLayout>(R.id.section_rows)
        // Rows are rebuilt on every bind, because a recycled holder still holds the previous
        // section's rows.
        rows.removeAllViews()
        data.items.forEach { item ->
            val row = View.inflate(rows.context, R.layout.item_setting, null)
            row.findViewById<TextView>(R.id.title).text = item.title.substringBefore('#')
            // For a title "Version#New" the title shows "Version" and the info shows "New"; a
            // title without '#' shows localVer as its info.
            row.findViewById<TextView>(R.id.info).text = if (item.title.contains('#')) item.title.substringAfter('#') else item.localVer
            row.findViewById<View>(R.id.setting_dot).visibility = if (item.isNotify || item.needUpdate) View.VISIBLE else View.GONE
            val icon = row.findViewById<ImageView>(R.id.ql)
            if (item.url != null) Glide.with(icon).load(item.url).placeholder(R.drawable.c1).into(icon) else icon.visibility = View.GONE
            row.findViewById<SwitchButton>(R.id.switch_btn).apply {
                visibility = if (item.type == 1) View.VISIBLE else View.GONE
                // The checked state is set before this fresh row has a listener, so binding does
                // not fire onCheckedChangeListener.
                isChecked = item.title_c
                setOnCheckedChangeListener(item.onCheckedChangeListener)
            }
            row.setOnClickListener(item.click)
            rows.addView(row)
        }
    }
}

class FunctionSectionBinder : SectionBinder<FunctionSection>()
class SettingSectionBinder : SectionBinder<SettingSection>()
class GreenSectionBinder : SectionBinder<GreenSection>()
