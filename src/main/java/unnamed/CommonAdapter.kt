package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import movie.free.hd.asia.R

/**
 * A list of buttons, one per item, showing the item's name; the selected one stands out. Its
 * footer holds what a page adds below the list.
 */
class CommonAdapter<T : Any>(private val name: (T) -> String?) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.e2) {
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.m1, name(item))
        holder.setTextColorRes(R.id.m1, if (holder.layoutPosition - headerLayoutCount == selectedIndex) R.color.nk else R.color.nj)
    }
}
