package af.fragment

import af.player.dk.MetaStandardVideoController
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.host.CommonFragmentActivity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import ggg.dd.databinding.FragmentMovieDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import timber.log.Timber
import unnamed.ActionEvent
import unnamed.AppConfig
import unnamed.BaseBindingFragment
import unnamed.CommonAdapter
import unnamed.LinkUtils
import unnamed.LoadMovieDetailsJob
import unnamed.LogStartPlayingCoroutine
import unnamed.MetaListener
import unnamed.SkeletonLoadingCoroutine
import unnamed.SnackbarUtil
import unnamed.VideoItem2
import unnamed.VideoSource
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The video page: the video's medias from its source play in the player, with the episodes below
 * and, when the same title is found on other sources, a card that offers them.
 */
class MovieDetailFragment : BaseBindingFragment<FragmentMovieDetailBinding>(), MetaListener {
    /** The other-source card, once a match is found. */
    @JvmField
    var scraperContainer: View? = null

    /** The same title found on the other sources. */
    @JvmField
    val sourceResults = ArrayList<VideoSource>()

    /** The episodes. */
    @JvmField
    var mCommonAdapter: CommonAdapter<VideoItem2>? = null

    lateinit var video: ActionEvent
        private set
    lateinit var controller: MetaStandardVideoController
        private set
    var medias: List<VideoItem2> = emptyList()
        private set
    var playingIndex = 0
        private set
    private var logged = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        video = Gson().fromJson(requireArguments().getString("video"), ActionEvent::class.java)
        controller = MetaStandardVideoController(requireContext())
        controller.setupControls(video.title, video.cover?.firstOrNull(), video.streamType, this)
        binding.detailPlayer.setVideoController(controller)
        binding.detailPlayer.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING && !logged) {
                    logged = true
                    logStartPlaying()
                    SnackbarUtil.showRemoveAdSnackbar(lifecycleScope, binding.root,
                        { CommonFragmentActivity.startVipPlan(requireContext()) }, { Timber.d("no remove-ad offer") })
                }
            }
        })
        mCommonAdapter = CommonAdapter<VideoItem2> { it.title }.apply {
            setOnItemClickListener { _, _, position -> play(position) }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = mCommonAdapter
        binding.detailTitle.text = video.title
        requireActivity().title = video.title
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // the player takes back first: locked, or in full screen
                if (!binding.detailPlayer.onBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
        loadDetail(video)
        searchOtherSources()
    }

    /** Loads the video's medias from its source and plays the first. */
    private fun loadDetail(video: VideoSource) {
        showSkeletonLoading()
        lifecycleScope.launch {
            AppConfig.getSource(video.source).loadDetail(video, null)
                .catch { showError(it) }
                .collect { detail ->
                    binding.veilLayout.unVeil()
                    medias = detail.medias.orEmpty()
                    if (medias.isEmpty()) return@collect showError(null)
                    binding.detailTitle.text = detail.title
                    binding.playTips.text = null
                    controller.updateTitle(detail.title.orEmpty())
                    mCommonAdapter?.setList(medias)
                    play(0)
                }
        }
    }

    private fun showError(error: Throwable?) {
        Timber.d("video detail failed: $error")
        binding.veilLayout.unVeil()
        binding.playTips.text = getString(R.string.video_detail_error_tips)
    }

    fun showSkeletonLoading() {
        lifecycleScope.launch(block = SkeletonLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Records the video, its episode and its source in the history. */
    fun logStartPlaying() {
        val job = LogStartPlayingCoroutine(video, playingIndex, AppConfig.getSourceText(video.source), null)
        lifecycleScope.launch(Dispatchers.IO, block = job as suspend CoroutineScope.() -> Unit)
    }

    /** Plays an episode. */
    fun play(index: Int) {
        val media = medias.getOrNull(index) ?: return
        playingIndex = index
        mCommonAdapter?.selectedIndex = index
        binding.detailPlayer.release()
        binding.detailPlayer.setUrl(media.url)
        binding.detailPlayer.start()
    }

    /** Searches the same title on the other movie sources; each match goes on the other-source card. */
    private fun searchOtherSources() {
        val title = LinkUtils.normalizeTitle(video.title)
        lifecycleScope.launch {
            AppConfig.getMovieTypeList().filter { it != video.source }.asFlow()
                .flatMapConcat { source -> AppConfig.getSource(source).search(1, video.title.orEmpty()).catch { Timber.d(it) } }
                .filter { LinkUtils.normalizeTitle(it.title) == title }
                .collect { match ->
                    sourceResults.add(match)
                    launch(block = LoadMovieDetailsJob(this@MovieDetailFragment, match, null) as suspend CoroutineScope.() -> Unit)
                }
        }
    }

    /** Offers the matches of the other sources; the chosen one plays. */
    fun showSourceResults() {
        val names = sourceResults.indices.map { getSourceResultName(it) }.toTypedArray()
        XPopup.Builder(requireContext()).asCenterList(getString(R.string.other_sources), names) { position, _ ->
            video = sourceResults[position]
            logged = false
            requireActivity().title = video.title
            loadDetail(video)
        }.show()
    }

    fun getSourceResultName(index: Int) = "${AppConfig.getSourceText(sourceResults[index].source)}: ${sourceResults[index].title}"

    override fun onMetaClick(view: View) {}

    override fun onPause() {
        super.onPause()
        binding.detailPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.resume()
    }

    override fun onDestroyView() {
        binding.detailPlayer.release()
        super.onDestroyView()
    }

    companion object {
        /** The page of the video, with the video as its argument. */
        @JvmStatic
        fun newInstance(videoJson: String) = MovieDetailFragment().apply {
            arguments = Bundle().apply { putString("video", videoJson) }
        }
    }
}
