package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import af.widget.layoutmanager.LinearLayoutManagerWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R

/**
 * A page of CommonFragmentActivity that lists rows (a title and a second line) from a store or the
 * server, with a text when there are none, and optionally an action button above.
 */
abstract class ListPageFragment<T : Any> : Fragment() {
    val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_title_info) {
        override fun convert(holder: BaseViewHolder, item: T) {
            holder.setText(R.id.title, title(item))
            holder.setText(R.id.info, info(item))
        }
    }
    lateinit var empty: TextView

    /** The rows; runs off the main thread. */
    abstract suspend fun load(): List<T>

    abstract fun title(item: T): CharSequence?

    open fun info(item: T): CharSequence? = null

    open fun onItemClick(item: T) {}

    /** The action button's text, or 0 for no button. */
    open val actionText: Int = 0

    open fun onAction() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty = view.findViewById(R.id.empty_view)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            adapter = this@ListPageFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter.getItem(position)) }
        if (actionText != 0) {
            view.findViewById<Button>(R.id.list_action).apply {
                visibility = View.VISIBLE
                setText(actionText)
                setOnClickListener { onAction() }
            }
        }
        reload()
    }

    fun reload() {
        lifecycleScope.launch {
            val items = try {
                withContext(Dispatchers.IO) { load() }
            } catch (e: Exception) {
                ToastUtils.show(getString(R.string.net_error))
                emptyList()
            }
            adapter.setList(items)
            empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Shows a popup; the list loads again when it closes. */
    fun showThenReload(popup: BasePopupView) {
        XPopup.Builder(requireContext()).setPopupCallback { reload() }.asCustom(popup).show()
    }
}
