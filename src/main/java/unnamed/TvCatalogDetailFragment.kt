package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.host.CommonFragmentActivity
import ggg.dd.databinding.FragmentYouguoVideoBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * A movie of the movie lists or of the IMDb search: its title is searched on every movie source,
 * and each video of that title comes with its details; a video opens its page.
 */
class TvCatalogDetailFragment : BaseBindingFragment<FragmentYouguoVideoBinding>() {
    lateinit var adapter: SportListAdapter
        private set
    private lateinit var status: StatusLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SportListAdapter(ArrayList())
        adapter.setOnItemClickListener { _, v, position -> CommonFragmentActivity.companion.openMovieDetail(v.context, adapter.getItem(position)) }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.isEnabled = false
        binding.btnTop.visibility = View.GONE
        status = StatusLayoutManager(StatusLayoutManager.Builder(binding.refreshLayout))
        requireActivity().title = requireArguments().getString("title")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
        status.showLoadingLayout()
        adapter.setList(emptyList())
        val title = LinkUtils.normalizeTitle(requireArguments().getString("title"))
        lifecycleScope.launch { SearchAllCoroutine(title, this@TvCatalogDetailFragment, requireArguments().getString("exclude").orEmpty()).searchAll() }
    }

    /** All sources are searched: the list, or the empty state when nothing matched. */
    fun onSearchFinished() {
        if (adapter.data.isEmpty()) status.showEmptyLayout() else status.showSuccessLayout()
    }

    companion object {
        /** The page of a movie's title; the video with the excluded id (source then id) is left out. */
        @JvmStatic
        fun newInstance(title: String?, exclude: String?) = TvCatalogDetailFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("exclude", exclude)
            }
        }
    }
}

/** A video of the movie's title goes on the list; isFull then holds its position. */
class AddSearchResultAction(private val video: Video, private val fragment: TvCatalogDetailFragment, private val isFull: Ref.IntRef) {
    fun run() {
        fragment.adapter.addData(video)
        isFull.element = fragment.adapter.data.size - 1
    }
}

/** The video's details (its medias) take its place on the list. */
class CatalogResultCollector(private val fragment: TvCatalogDetailFragment, private val isFull: Ref.IntRef, private val video: Video) :
    FlowCollector<Video> {
    override suspend fun emit(value: Video) {
        fragment.lifecycleScope.launch {
            val position = if (isFull.element >= 0) isFull.element else fragment.adapter.data.indexOf(video)
            if (position >= 0) fragment.adapter.setData(position, value)
        }
    }
}
