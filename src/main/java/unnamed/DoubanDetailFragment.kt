/*
 * Shows one movie, passed as JSON in the arguments, and lists the videos with the same title found
 * on the movie sources. onViewCreated decodes the movie and builds the list with a title header
 * before handing on to the base class. The base class's first resume then reaches reload. reload
 * searches page 1 of each source from AppConfig.getMovieTypeList for the normalized title, keeps
 * exact matches in found, and then runs SafeSearchCoroutine. refreshUi copies found into the
 * adapter.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.host.CommonFragmentActivity
import com.google.gson.Gson
import ggg.dd.databinding.FragmentYouguoVideoBinding
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import timber.log.Timber

/** A Douban movie: its title, and the videos of that title on the movie sources; a video opens its page. */
class DoubanDetailFragment : BaseBindingFragment<FragmentYouguoVideoBinding>() {
    lateinit var movie: DoubanMovie
        private set

    /**
     * Each row reads "source name: title", so matches from different sources can be told apart.
     */
    @JvmField
    val mCommonAdapter = CommonAdapter<Video> { "${AppConfig.getSourceText(it.source)}: ${it.title}" }
    lateinit var emptyView: View
        private set
    private var found: List<Video> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Decodes the JSON that newInstance stores under "douban_movie".
        movie = Gson().fromJson(requireArguments().getString("douban_movie"), DoubanMovie::class.java)
        requireActivity().title = movie.title
        mCommonAdapter.addHeaderView(TextView(requireContext()).apply {
            text = movie.title
            textSize = 18f
            setPadding(24, 24, 24, 24)
        })
        // Tapping a match opens that video's detail page.
        mCommonAdapter.setOnItemClickListener { _, v, position -> CommonFragmentActivity.companion.openMovieDetail(v.context, mCommonAdapter.getItem(position)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        emptyView = layoutInflater.inflate(R.layout.item_title_info, binding.recyclerView, false).apply {
            findViewById<TextView>(R.id.title).setText(R.string.no_videos)
        }
        binding.recyclerView.adapter = mCommonAdapter
        binding.refreshLayout.isEnabled = false
        binding.btnTop.visibility = View.GONE
        // Called last, so the base class's onInitialized runs only after the header, adapter and
        // views are in place.
        super.onViewCreated(view, savedInstanceState)
    }

    /** Searches the movie's title on the movie sources, then shows what was found. */
    override fun reload() {
        val title = LinkUtils.normalizeTitle(movie.title)
        lifecycleScope.launch {
            found = AppConfig.getMovieTypeList().asFlow()
                .flatMapConcat { AppConfig.getSource(it).search(1, title).catch { e -> Timber.d(e) } }
                .filter { LinkUtils.normalizeTitle(it.title) == title }
                .toList()
            SafeSearchCoroutine(title, this@DoubanDetailFragment)()
        }
    }

    fun refreshUi() {
        mCommonAdapter.setList(found)
    }

    companion object {
        /**
         * Exposes the companion object as a static field, so Java can call
         * DoubanDetailFragment.companion.newInstance.
         */
        @JvmField
        val companion = this

        /**
         * Packs the movie as JSON under the key that onViewCreated reads back.
         */
        fun newInstance(context: Context, movie: DoubanMovie) = DoubanDetailFragment().apply {
            arguments = Bundle().apply { putString("douban_movie", Gson().toJson(movie)) }
        }
    }
}
