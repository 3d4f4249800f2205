package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import movie.free.hd.asia.R

// The lists of the popups: each row is a button (item_hd_play) with the item's name; the chosen
// row stands out.

/** Episodes or sources: the current one and the ones already chosen stand out. */
class SelectableAdapter(items: List<Media>) : BaseQuickAdapter<Media, BaseViewHolder>(R.layout.e2, items.toMutableList()) {
    var selectedIndex = -1
        private set

    @JvmField
    val selectedPositions: MutableList<Int> = ArrayList()

    fun selectPosition(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Media) {
        val position = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.m1, item.title)
        holder.setTextColorRes(R.id.m1, if (position == selectedIndex || position in selectedPositions) R.color.nk else R.color.nj)
    }
}

/** Texts to choose from, such as the lines of a video. */
class OptionAdapter(items: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.e2, items.toMutableList()) {
    @JvmField
    var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.m1, item)
        holder.setTextColorRes(R.id.m1, if (holder.layoutPosition - headerLayoutCount == selectedIndex) R.color.nk else R.color.nj)
    }
}

/** A grid of the page's options (texts). */
class DrawerGridAdapter(items: List<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.e2, items.toMutableList()) {
    @JvmField
    var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: Any?) {
        holder.setText(R.id.m1, item.toString())
        holder.setTextColorRes(R.id.m1, if (holder.layoutPosition - headerLayoutCount == selectedIndex) R.color.nk else R.color.nj)
    }
}

/**
 * Episodes (Media) or videos (Video) where the ones from the VIP threshold on are locked
 * unless the stored VIP check passes.
 */
class PagerItemAdapter(items: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.e2, items.toMutableList()) {
    private var vipThreshold = Int.MAX_VALUE
    private var selectedIndex = -1

    fun setVipThreshold(threshold: Int) {
        vipThreshold = threshold
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun isLocked(position: Int): Boolean = position >= vipThreshold && !AppConfig.isVip()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val position = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.m1, if (item is Video) item.title else (item as Media).title)
        holder.setTextColorRes(R.id.m1, if (position == selectedIndex) R.color.nk else R.color.nj)
        holder.getView<android.widget.TextView>(R.id.m1).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isLocked(position)) R.drawable.vip else 0, 0)
    }
}

/** An entry of a list popup: its text; a chosen one shows the check. */
data class PopupItem(val title: String)

class CenterListAdapter(items: List<PopupItem>, private val selectable: Boolean) :
    BaseQuickAdapter<PopupItem, BaseViewHolder>(R.layout.item_center_list, items.toMutableList()) {
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: PopupItem) {
        holder.setText(R.id.ww, item.title)
        holder.setGone(R.id.k7, !selectable || holder.layoutPosition - headerLayoutCount != selectedIndex)
    }
}

/** The cast devices found. */
class CastDeviceAdapter(items: List<ServiceItem>) : BaseQuickAdapter<ServiceItem, BaseViewHolder>(R.layout.e2, items.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ServiceItem) {
        holder.setText(R.id.m1, item.name)
    }
}

object TextColorUtils {
    /** Gives the text view the color, resolved in the owner's context. */
    @JvmStatic
    fun setTextColor(owner: android.view.View, color: Int, textView: android.widget.TextView) =
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(owner.context, color))
}
