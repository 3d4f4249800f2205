package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.host.CommonFragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import ggg.dd.databinding.FragmentYouguoVideoBinding
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import java.text.SimpleDateFormat
import java.util.Locale

/** A sport's events: a page at a time from every sports source, each day under its header. */
class SportListFragment : BaseBindingFragment<FragmentYouguoVideoBinding>() {
    /** The page asked for last. */
    var pageState = 1

    /** The sport on each sports source. */
    lateinit var items: List<Video>
        private set
    val seenKeys = HashSet<String>()
    val dayMap = HashMap<String, String>()
    val adapter = SportEventAdapter()
    private var shownBeforePage = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sport = Gson().fromJson(requireArguments().getString("video"), Video::class.java)
        requireActivity().title = sport.title
        items = (AppGlobals.context as AppBase).descriptors.filter { it.group == 2 }.map { sport.copy(source = it.id) }
        adapter.setOnItemClickListener { _, v, position ->
            adapter.getItem(position).event?.let { CommonFragmentActivity.companion.openLive(v.context, it) }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // a page that brought nothing new was the last
            if (adapter.data.size == shownBeforePage) adapter.loadMoreModule.loadMoreEnd()
            else {
                shownBeforePage = adapter.data.size
                lifecycleScope.launch { getData(false) }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.btnTop.visibility = View.GONE
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
        lifecycleScope.launch { getData(true) }
    }

    /** A new first page: the list starts over. */
    fun loadSports() {
        seenKeys.clear()
        dayMap.clear()
        shownBeforePage = 0
        adapter.setList(emptyList())
        binding.refreshLayout.isRefreshing = true
    }

    fun refreshSports(refresh: Boolean) {
        if (refresh) binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    fun addDay(day: String) {
        adapter.addData(SportRow(SportRow.DAY, day, null))
    }

    fun addItem(event: Video) {
        adapter.addData(SportRow(SportRow.EVENT, null, event))
    }

    companion object {
        @JvmStatic
        fun newInstance(videoJson: String?) = SportListFragment().apply { arguments = Bundle().apply { putString("video", videoJson) } }
    }
}

/** A row of the events list: a day's header, or an event. */
class SportRow(override val itemType: Int, val day: String?, val event: Video?) : MultiItemEntity {
    companion object {
        const val DAY = 0
        const val EVENT = 1
    }
}

/** Day headers (item_day) and events (list_sport_item): the teams, the time, the group, live. */
class SportEventAdapter : BaseMultiItemQuickAdapter<SportRow, BaseViewHolder>(), LoadMoreModule {
    init {
        addItemType(SportRow.DAY, R.layout.dz)
        addItemType(SportRow.EVENT, R.layout.fw)
    }

    override fun convert(holder: BaseViewHolder, item: SportRow) {
        if (item.itemType == SportRow.DAY) {
            holder.setText(R.id.a2m, item.day)
            holder.setText(R.id.a3b, SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(item.day!!)?.let { SimpleDateFormat("EEEE", Locale.getDefault()).format(it) })
        } else {
            val sport = item.event!!.sport
            holder.setText(R.id.a02, sport?.team1Name)
            holder.setText(R.id.a04, sport?.team2Name)
            holder.setText(R.id.time, sport?.time)
            holder.setText(R.id.jv, "${sport?.group.orEmpty()} · ${AppConfig.getSourceText(item.event.source)}")
            holder.setGone(R.id.ny, sport?.live != true)
        }
    }
}
