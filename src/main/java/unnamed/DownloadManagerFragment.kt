/*
 * Hosts the downloads in two tabs on a ViewPager2: position 0 holds the unfinished downloads and
 * position 1 the finished ones. DownloadingFragment reads the download list from FavoriteStore,
 * drops entries with status 2, and then keeps its rows current from DownloadProgressEvent posts
 * delivered on the main thread by EventBus. Its EventBus registration lasts from onViewCreated to
 * onDestroyView, the same span as its binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ggg.dd.databinding.FragmentYouguoVideoBinding
import movie.free.hd.asia.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The downloads page (type 6): the downloads running or waiting, and the finished ones. */
class DownloadManagerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_download_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.download_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // A new page fragment is created for each position whenever the pager needs one.
            override fun createFragment(position: Int): Fragment = if (position == 0) DownloadingFragment() else DownloadedVideoFragment()
        }
        // The tab titles follow the same position order as createFragment: 0 is downloading, 1 is
        // downloaded.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.download_tabs), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.downloading else R.string.downloaded)
        }.attach()
    }
}

/** The downloads not finished: each row's progress, size and speed, its start or pause, and its delete. */
class DownloadingFragment : BaseBindingFragment<FragmentYouguoVideoBinding>() {
    lateinit var adapter: DownloadingAdapter
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter's callback reloads the whole list from the store.
        adapter = DownloadingAdapter(emptyList()) { reload() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.btnTop.visibility = View.GONE
        // Paired with the unregister in onDestroyView, so events stop once the binding's views are
        // gone.
        EventBus.getDefault().register(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
        // Every download whose status is not 2 becomes a row. Each row starts with empty text and
        // zero values until a progress event replaces it with a full item.
        adapter.setList(FavoriteStore.getDownloadList().filter { it.status != 2 }.map { DownloadItem(it, "", 0, "", "", "") })
        binding.refreshLayout.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(event: DownloadProgressEvent) {
        // Rows are matched by the video's key rather than by object identity, because each event
        // carries a new DownloadItem.
        val position = adapter.data.indexOfFirst { it.video.key == event.item.video.key }
        // A row that reaches status 2 leaves this list. A status-2 event for a key that is not
        // listed changes nothing.
        if (event.item.video.status == 2) {
            if (position >= 0) adapter.removeAt(position)
        } else if (position >= 0) {
            // A listed key has its row replaced in place by the event's item, with its progress,
            // size and speed.
            adapter.setData(position, event.item)
        } else {
            // An unknown key that is not finished is a new download, so the list is read again
            // from the store.
            reload()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
