/*
 * Shows one video's page. The video arrives as JSON in the arguments. Its detail is loaded from
 * its source as a flow, and the resulting medias fill both the episode grid and the player.
 * medias, lines, playingIndex and lineIndex are the state that every action reads: episode taps,
 * the controller's buttons and the line drawer all end in play, which releases the player and
 * starts the chosen media. reload starts two coroutines side by side, the detail load and a search
 * of the other sources. Matching titles from that search collect in sourceResults, and switchVideo
 * can load one of them in place of the video.
 */
package af.fragment

import af.player.dk.MetaStandardVideoController
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.host.CommonFragmentActivity
import app.host.MovieAllActivity
import app.popup.CenterListPopup
import app.popup.DownloadManagerPopup
import app.popup.DrawerGridPopup
import app.popup.EpisodeDrawerPopup
import app.popup.FeedbackPopup
import app.popup.MediaDetailPopup
import app.popup.MediaSourcePopup
import app.popup.OptionDrawerPopup
import app.popup.PagerDrawerPopup
import app.popup.PlaybackSpeedPopup
import app.popup.ShareDialog
import app.popup.SpeedSelectPopup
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
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppConfig
import unnamed.AppGlobals
import unnamed.BaseBindingFragment
import unnamed.CommonAdapter
import unnamed.DownloadWorker
import unnamed.FavoriteStore
import unnamed.LinkUtils
import unnamed.LoadMovieDetailsJob
import unnamed.LogStartPlayingCoroutine
import unnamed.Media
import unnamed.MetaListener
import unnamed.PopupItem
import unnamed.SkeletonLoadingCoroutine
import unnamed.SnackbarUtil
import unnamed.SpeedSelectListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ToastUtils
import unnamed.Video
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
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
    val sourceResults = ArrayList<Video>()

    /** The episodes. */
    @JvmField
    var mCommonAdapter: CommonAdapter<Media>? = null

    /**
     * Replaced by switchVideo. The feedback text, the download keys and the source button read the
     * current value.
     */
    lateinit var video: Video
        private set
    lateinit var controller: MetaStandardVideoController
        private set
    /**
     * The episodes of the chosen line. loadDetail and showLines replace the list, and play indexes
     * into it.
     */
    var medias: List<Media> = emptyList()
        private set
    var playingIndex = 0
        private set
    var lineIndex = 0
        private set
    private var lines: List<unnamed.VideoLine> = emptyList()
    /**
     * Guards the first-playing steps so they run once per video. Changing episode does not clear
     * it; only switchVideo does.
     */
    private var logged = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The JSON comes from newInstance.
        video = Gson().fromJson(requireArguments().getString("video"), Video::class.java)
        controller = MetaStandardVideoController(requireContext())
        controller.setupControls(video.title, video.cover?.firstOrNull(), video.streamType, this)
        controller.setEnableOrientation(AppConfig.sensorProgress)
        binding.detailPlayer.setVideoController(controller)
        binding.detailPlayer.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // Auto-advance stops at the last episode: with 5 medias and playingIndex 4, 4 + 1
                // < 5 is false.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED && AppConfig.switchPlayAuto && playingIndex + 1 < medias.size) {
                    play(playingIndex + 1)
                }
                // On the first STATE_PLAYING this applies the saved speed, logs the history entry
                // and offers the remove-ad snackbar.
                if (playState == VideoView.STATE_PLAYING && !logged) {
                    logged = true
                    setSpeed(AppConfig.playSpeed)
                    logStartPlaying()
                    SnackbarUtil.showRemoveAdSnackbar(lifecycleScope, binding.root,
                        { CommonFragmentActivity.startVipPlan(requireContext()) }, { Timber.d("no remove-ad offer") })
                }
            }
        })
        // Each cell is labelled with its media's title. A tap plays that position.
        mCommonAdapter = CommonAdapter<Media> { it.title }.apply {
            setOnItemClickListener { _, _, position -> play(position) }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = mCommonAdapter
        binding.detailTitle.text = video.title
        requireActivity().title = video.title
        binding.sourceBtn.text = AppConfig.getSourceText(video.source)
        binding.sourceBtn.setOnClickListener {
            startActivity(Intent(requireContext(), MovieAllActivity::class.java).putExtra("sourceId", video.source))
        }
        binding.linesBtn.setOnClickListener { showLines() }
        // detail is null until the first load finishes, so the popup falls back to the video from
        // the arguments.
        binding.introBtn.setOnClickListener { show(MediaDetailPopup(requireContext(), detail ?: video)) }
        binding.downloadBtn.setOnClickListener { showDownloads() }
        // The feedback subject joins the title, source and id, e.g. "Title (3/1234)".
        binding.reportBtn.setOnClickListener { show(FeedbackPopup(requireContext(), "${video.title} (${video.source}/${video.id})")) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // the player takes back first: locked, or in full screen
                if (!binding.detailPlayer.onBackPressed()) {
                    // The callback is disabled before back is forwarded. Without this, the
                    // dispatcher would call this same callback again instead of the activity's
                    // default handling.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
        // super runs last, after video, controller and the views are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both jobs are launched without waiting, so the detail and the other-source matches arrive
     * independently.
     */
    override fun reload() {
        loadDetail(video)
        searchOtherSources()
    }

    /** Loads the video's medias from its source and plays the first. */
    private fun loadDetail(video: Video) {
        // The veil stays until the flow emits or fails; both paths call unVeil.
        showSkeletonLoading()
        lifecycleScope.launch {
            // Each emission resets lines, sets lineIndex to 0 and replaces medias. A failure in
            // the flow goes to showError.
            AppConfig.getSource(video.source).loadDetail(video, null)
                .catch { showError(it) }
                .collect { detail ->
                    binding.veilLayout.unVeil()
                    this@MovieDetailFragment.detail = detail
                    lines = detail.lines.orEmpty()
                    lineIndex = 0
                    medias = detail.medias.orEmpty()
                    // With no medias, the error tips show and the episode grid keeps whatever list
                    // it held before.
                    if (medias.isEmpty()) return@collect showError(null)
                    binding.detailTitle.text = detail.title
                    // Clears error tips left by an earlier failed load.
                    binding.playTips.text = null
                    controller.updateTitle(detail.title.orEmpty())
                    mCommonAdapter?.setList(medias)
                    // Playback always starts at the first episode, also after switchVideo.
                    play(0)
                }
        }
    }

    /**
     * error is null when the detail loaded but had no medias.
     */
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
        // playingIndex is read at call time. From the first-playing listener, that is the episode
        // that started first.
        val job = LogStartPlayingCoroutine(video, playingIndex, AppConfig.getSourceText(video.source), null)
        // The history write runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = job as suspend CoroutineScope.() -> Unit)
    }

    /** Plays an episode. */
    fun play(index: Int) {
        // An index out of range is ignored. For example, the next button on the last episode asks
        // for size, getOrNull gives null, and the player is left untouched.
        val media = medias.getOrNull(index) ?: return
        playingIndex = index
        mCommonAdapter?.selectedIndex = index
        // The previous stream is released before the new URL is set.
        binding.detailPlayer.release()
        binding.detailPlayer.setUrl(media.url)
        binding.detailPlayer.start()
    }

    /** Searches the same title on the other movie sources; each match goes on the other-source card. */
    private fun searchOtherSources() {
        // Titles are compared after LinkUtils.normalizeTitle on both sides, not as typed.
        val title = LinkUtils.normalizeTitle(video.title)
        lifecycleScope.launch {
            // Every movie source but the current one is searched in turn (flatMapConcat), page 1,
            // with the raw title. A failing source is logged and skipped, and the remaining
            // sources are still searched.
            AppConfig.getMovieTypeList().filter { it != video.source }.asFlow()
                .flatMapConcat { source -> AppConfig.getSource(source).search(1, video.title.orEmpty()).catch { Timber.d(it) } }
                .filter { LinkUtils.normalizeTitle(it.title) == title }
                .collect { match ->
                    sourceResults.add(match)
                    // Each match is added to sourceResults, then a LoadMovieDetailsJob runs for it
                    // in a child coroutine of this collector.
                    launch(block = LoadMovieDetailsJob(this@MovieDetailFragment, match, null) as suspend CoroutineScope.() -> Unit)
                }
        }
    }

    /** Offers the matches of the other sources; the chosen one plays. */
    fun showSourceResults() {
        // Item i is labelled by getSourceResultName(i), and a pick of i switches to
        // sourceResults[i].
        show(CenterListPopup(requireContext(), sourceResults.indices.map { PopupItem(getSourceResultName(it)) }, false).apply {
            selectListener = OnItemClickListener { _, _, i -> switchVideo(sourceResults[i]) }
        })
    }

    /**
     * The label joins the source's text and the match's title, e.g. "SourceName: Title".
     */
    fun getSourceResultName(index: Int) = "${AppConfig.getSourceText(sourceResults[index].source)}: ${sourceResults[index].title}"

    /**
     * The latest loaded detail. Popups and downloads prefer it over the video from the arguments.
     */
    private var detail: Video? = null

    private fun show(popup: BasePopupView) = XPopup.Builder(requireContext()).asCustom(popup).show()

    /** The controls' page buttons: each opens its popup or does its job. */
    override fun onMetaClick(view: View) {
        val context = requireContext()
        when (view.id) {
            // The pager drawer is used only when the video's vip value is above 0 and the VIP
            // function is on. Otherwise the plain episode drawer is used. Both play the picked
            // index.
            R.id.a38 -> show(
                if ((detail ?: video).vip > 0 && AppGlobals.appBaseConfig.isVipFunction) PagerDrawerPopup(context, medias, playingIndex, OnItemClickListener { _, _, i -> play(i) })
                else EpisodeDrawerPopup(context, medias, playingIndex, OnItemClickListener { _, _, i -> play(i) }, ArrayList())
            )
            // On the last episode, play ignores the out-of-range index.
            R.id.tj -> play(playingIndex + 1)
            // The za toggle sets the bottom progress. The other toggle sets sensor orientation and
            // applies it to the controller at once. Speed strings are parsed to Float, and the
            // popup's own clicks route back through onMetaClick.
            R.id.a34 -> show(PlaybackSpeedPopup(context, { button, checked ->
                if (button.id == R.id.za) AppConfig.showBottomProgress = checked
                else {
                    AppConfig.sensorProgress = checked
                    controller.setEnableOrientation(checked)
                }
            }, object : SpeedSelectListener() {
                override fun onSpeedSelected(index: Int, speed: String) = setSpeed(speed.toFloat())
            }, { onMetaClick(it) }))
            R.id.xy -> show(SpeedSelectPopup(context, binding.detailPlayer.speed) { setSpeed(it) })
            R.id.a2i, R.id.mx -> {
                // Entry 0 is the current video with its current media's URL. Entries from 1 on are
                // the matches, with empty URLs.
                val sources = listOf(Media("${AppConfig.getSourceText(video.source)}: ${video.title}", medias.getOrNull(playingIndex)?.url.orEmpty())) +
                    sourceResults.indices.map { Media(getSourceResultName(it), "") }
                // Index it maps to sourceResults[it - 1]. Picking entry 0, the current video, does
                // nothing.
                show(MediaSourcePopup(requireActivity(), { if (it > 0) switchVideo(sourceResults[it - 1]) }, sources))
            }
            R.id.a31 -> show(DrawerGridPopup(context).apply {
                items.addAll(resources.getStringArray(R.array.scale_types))
                // The picked index goes straight to setScreenScaleType, so the order of
                // scale_types decides which scale each item sets.
                selectListener = OnItemClickListener { _, _, i -> binding.detailPlayer.setScreenScaleType(i) }
            })
            R.id.fd -> changePlayerCore()
            R.id.x2 -> show(ShareDialog(context, detail ?: video))
        }
    }

    /** The episodes to download: the ones downloaded or queued stand out; a pick queues its download. */
    private fun showDownloads() {
        // Queued downloads are keyed as source_id_index, e.g. "3_1234_0" for the first episode.
        val queued = FavoriteStore.getDownloadList().associateBy { it.key }
        val stats = HashMap<Int, Int>()
        // stats holds a status only for episodes found in the download list. The popup uses it to
        // mark them.
        medias.indices.forEach { i -> queued["${video.source}_${video.id}_$i"]?.let { stats[i] = it.status } }
        // A pick queues episode i of the loaded detail, or of the argument video if no detail has
        // loaded.
        show(DownloadManagerPopup(requireContext(), medias, stats, OnItemClickListener { _, _, i -> DownloadWorker.queue(requireContext(), detail ?: video, i, medias[i]) },
            { CommonFragmentActivity.companion.openDownloadManager(requireContext()) }))
    }

    /** Plays at the speed, which the settings keep. */
    fun setSpeed(speed: Float) {
        // The speed is saved in the settings, so the first-playing step reapplies it to later
        // videos.
        AppConfig.playSpeed = speed
        binding.detailPlayer.speed = speed
        // The label reads e.g. "1.5x".
        controller.setSpeedText("${speed}x")
    }

    /** The lines of the video; the chosen one plays the same episode. */
    private fun showLines() {
        // A pick replaces medias and the grid, and replays the same playingIndex: episode 3 on one
        // line becomes episode 3 on the other. If the new line is shorter, play returns early and
        // the current stream keeps playing.
        show(OptionDrawerPopup(requireContext(), getString(R.string.lines), lines.map { it.name }, lineIndex, OnItemClickListener { _, _, i ->
            lineIndex = i
            medias = lines[i].medias
            mCommonAdapter?.setList(medias)
            play(playingIndex)
        }))
    }

    /** A new player core plays the episode on from where it was. */
    fun changePlayerCore() {
        // The position is read before release, which would lose it.
        val position = binding.detailPlayer.currentPosition
        binding.detailPlayer.release()
        // Switches to the Android MediaPlayer factory. The episode and position are set again
        // because release dropped them.
        binding.detailPlayer.setPlayerFactory(AndroidMediaPlayerFactory.create())
        binding.detailPlayer.setUrl(medias[playingIndex].url)
        binding.detailPlayer.skipPositionWhenPlay(position.toInt())
        binding.detailPlayer.start()
        ToastUtils.show(R.string.player_core_system)
    }

    /** Another source's match plays in place of the video. */
    private fun switchVideo(match: Video) {
        // sourceResults is kept, so the other-source list still offers every match. logged is
        // cleared so the new video's first play is logged.
        video = match
        logged = false
        requireActivity().title = video.title
        loadDetail(video)
    }

    override fun onPause() {
        super.onPause()
        binding.detailPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.resume()
    }

    override fun onDestroyView() {
        // The player is released while the binding is still valid, before the base class tears the
        // view down.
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
