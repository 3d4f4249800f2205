/*
 * A single VideoView serves every page. play(position) records the page, loads the video's detail,
 * swaps the controller's overlay, moves the player into the page whose tag equals position, and
 * starts the first media. A page bound after that attaches the player itself in onBindViewHolder,
 * because the page may not exist yet when play runs. The list begins with the argument video, if
 * any, and then grows once with search results from group-3 sources. next() steps through a
 * drama's medias before it turns the page.
 */
package unnamed

import af.player.dk.view.duanju.DuanjuVideoInfoControlView
import af.player.pip.PipManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.host.CommonFragmentActivity
import app.popup.SpeedSelectPopup
import app.popup.VideoListDrawerPopup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import player.control.PlayerControlView
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * Quick see (type 23): the short videos of the short-video sources, a page each, upward; each
 * page's video plays under the feed's overlay, or a drama episode's overlay when the video has
 * episodes.
 */
class QuickSeeFragment : Fragment(), TikTokListener {
    /**
     * Indexes here are page indexes.
     */
    val videos = ArrayList<Video>()
    lateinit var pager: ViewPager2
        private set
    lateinit var player: VideoView
        private set
    private lateinit var controller: BaseVideoController
    /**
     * -1 means no page has played yet. The first load checks this to decide whether to start page
     * 0.
     */
    var position = -1
        private set
    /**
     * medias and episode describe the current page's video and change only when that video's
     * detail arrives.
     */
    var medias: List<Media> = emptyList()
        private set
    var episode = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_see, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view as ViewPager2
        player = VideoView(requireContext())
        player.setLooping(false)
        // This controller has no layout of its own. Its only UI is the control component that play
        // adds.
        controller = object : BaseVideoController(requireContext()) {
            override fun getLayoutId() = 0
        }
        player.setVideoController(controller)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_quick_see, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The tag lets attachPlayer find the page for a position through findViewWithTag.
                holder.itemView.tag = position
                // This covers the case where play ran before this page had a view.
                if (position == this@QuickSeeFragment.position) attachPlayer()
            }

            override fun getItemCount() = videos.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = play(position)
        })
        // The argument video is decoded first, so it becomes page 0.
        requireArguments().getString("video")?.let { videos.add(Gson().fromJson(it, Video::class.java)) }
        lifecycleScope.launch {
            // flatMapConcat searches the sources one after another. A failing source is logged and
            // adds nothing. Results whose id is already in the list, such as the argument video,
            // are dropped.
            videos.addAll((AppGlobals.context as AppBase).descriptors.filter { it.group == 3 }.map { it.id }.asFlow()
                .flatMapConcat { AppConfig.getSource(it).search(1, "").catch { e -> timber.log.Timber.d(e) } }
                .filter { found -> videos.none { it.id == found.id } }.toList())
            pager.adapter!!.notifyDataSetChanged()
            // Example: an argument video plus 5 results gives 6 pages, and page 0 starts here if
            // nothing has played yet.
            if (position < 0 && videos.isNotEmpty()) play(0)
        }
    }

    /** The page's video: its medias from its source, the first plays with the page's overlay. */
    fun play(position: Int) {
        // Reselecting the current page or passing an index past the end does nothing.
        if (position == this.position || position >= videos.size) return
        // position is set before the load starts, so the stale check below can compare against it.
        this.position = position
        PipManager.stopFloatWindow()
        player.release()
        val video = videos[position]
        lifecycleScope.launch {
            // The detail is the first emitted value, or null if loading failed or emitted nothing.
            val detail = AppConfig.getSource(video.source).loadDetail(video, null).catch { timber.log.Timber.d(it) }.toList().firstOrNull()
            // If the user moved on while loading, the result is dropped. Example: play(3) then
            // play(4) before page 3's detail arrives; page 3's coroutine sees 4 and returns.
            if (this@QuickSeeFragment.position != position) return@launch
            medias = detail?.medias.orEmpty()
            controller.removeAllControlComponent()
            // More than one media gets the drama overlay. One media or none gets the feed overlay,
            // and with none, playEpisode(0) plays nothing.
            controller.addControlComponent(if (medias.size > 1) DuanjuVideoInfoControlView(requireContext()).apply {
                tikTokListener = this@QuickSeeFragment
            } else PlayerControlView(requireContext()).apply {
                // The loaded detail is preferred, and the list entry is used only when loading
                // gave nothing.
                this.video = detail ?: video
                actionData = AdData()
                lifecycleOwner = viewLifecycleOwner
                setTikTokListener(this@QuickSeeFragment)
                findViewById<View>(R.id.ww).setOnClickListener(this)
            })
            // The player is placed in the page before playback starts.
            attachPlayer()
            playEpisode(0)
        }
    }

    private fun playEpisode(index: Int) {
        // An index out of range leaves both the episode and the playback unchanged.
        val media = medias.getOrNull(index) ?: return
        episode = index
        player.release()
        player.setUrl(media.url)
        player.start()
    }

    /** The player goes into the page shown, unless it floats. */
    private fun attachPlayer() {
        // An unbound page returns here and is attached later from onBindViewHolder. A floating
        // player stays in its window.
        val page = pager.findViewWithTag<FrameLayout>(position) ?: return
        if (player.parent === page || PipManager.isFloating) return
        (player.parent as? ViewGroup)?.removeView(player)
        page.addView(player, FrameLayout.LayoutParams(-1, -1))
    }

    override fun onAction(action: Int, video: Video?) {
        // This assumes a page has played, so that position is at least 0.
        val current = videos[position]
        when (action) {
            2 -> startActivity(Intent(requireContext(), CommonFragmentActivity::class.java).putExtra("type", 26).putExtra("video", Gson().toJson(current)))
            3 -> PipManager.startFloatWindow(requireActivity(), player)
            // Only an existing current episode is queued for download.
            5 -> medias.getOrNull(episode)?.let {
                DownloadWorker.queue(requireContext(), current, episode, it)
                ToastUtils.show(R.string.download_queued)
            }
            7 -> XPopup.Builder(requireContext()).asCustom(VideoListDrawerPopup(requireContext(), videos, position,
                OnItemClickListener { _, _, i -> pager.setCurrentItem(i, false) })).show()
        }
    }

    override fun onSpeedClick() {
        // The popup opens at the current speed, and the choice is applied directly to the player.
        XPopup.Builder(requireContext()).asCustom(SpeedSelectPopup(requireContext(), player.speed, OnSpeedSelectListener { player.speed = it })).show()
    }

    override fun onAdAction(data: AdData?) {}

    /** The next episode of a drama, else the next page. */
    override fun next() {
        // Example: with 3 medias, episode 1 moves to episode 2, while episode 2 turns to the next
        // page.
        if (episode + 1 < medias.size) playEpisode(episode + 1) else pager.setCurrentItem(position + 1, true)
    }

    override fun onPause() {
        super.onPause()
        // A floating video keeps playing while the fragment is paused.
        if (!PipManager.isFloating) player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onDestroyView() {
        // The floating window is closed before the player it holds is released.
        PipManager.stopFloatWindow()
        player.release()
        super.onDestroyView()
    }

    companion object {
        /**
         * Gives Java callers a static field that refers to this companion.
         */
        @JvmField
        val companion = this

        /** Quick see opened on a video, which comes first. */
        fun newInstance(videoJson: String?) = QuickSeeFragment().apply { arguments = Bundle().apply { putString("video", videoJson) } }
    }
}
