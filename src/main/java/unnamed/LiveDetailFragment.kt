package unnamed

import af.player.dk.MetaStandardVideoController
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.popup.OptionDrawerPopup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import ggg.dd.databinding.FragmentMovieDetailBinding
import kotlinx.coroutines.launch
import movie.free.hd.asia.R

/** The live page's states: loading, failed, playing. */
const val loadStateUpdater = 0
const val loadErrorState = 1
const val loadSuccessState = 2

/**
 * A live TV channel or a sport's event: each source's video is fetched in turn, the first sets the
 * title, and their streams play in the player's live controls.
 */
class LiveDetailFragment : BaseBindingFragment<FragmentMovieDetailBinding>(), MetaListener {
    /** The video on each of its sources. */
    lateinit var mVideo: List<Video>
        private set
    lateinit var controller: MetaStandardVideoController
        private set
    var snackbar: Snackbar? = null
        private set

    /** The streams found, and the one playing. */
    val streams = ArrayList<Media>()
    var playing = -1
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = Gson().fromJson(requireArguments().getString("video"), Video::class.java)
        mVideo = listOf(video)
        controller = MetaStandardVideoController(requireContext())
        controller.setupControls(video.title, video.cover?.firstOrNull(), video.streamType, this)
        binding.detailPlayer.setVideoController(controller)
        (binding.linesBtn.parent as View).visibility = View.GONE
        snackbar = Snackbar.make(binding.root, R.string.video_detail_error_tips, Snackbar.LENGTH_INDEFINITE)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
        lifecycleScope.launch { AllVideoDataCoroutine(this@LiveDetailFragment).run() }
    }

    fun loadState(state: Int) {
        if (state == loadStateUpdater) {
            binding.veilLayout.veil()
            binding.playTips.setText(R.string.video_loading)
        } else {
            binding.veilLayout.unVeil()
            if (state == loadSuccessState) binding.playTips.text = null
        }
    }

    /** Shows the channel's name and poster while its sources are fetched. */
    fun loadLiveDetail() {
        streams.clear()
        playing = -1
        binding.detailTitle.text = mVideo.first().title
        requireActivity().title = mVideo.first().title
    }

    /** A source's streams join the list; the first plays. */
    fun bindMedias(medias: List<Media>, video: Video) {
        streams.addAll(medias)
        if (playing < 0) play(0)
    }

    fun play(index: Int) {
        playing = index
        binding.detailPlayer.release()
        binding.detailPlayer.setUrl(streams[index].url)
        binding.detailPlayer.start()
    }

    /** The live controls' other-streams button offers the streams. */
    override fun onMetaClick(view: View) {
        if (view.id == R.id.a38) {
            XPopup.Builder(requireContext()).asCustom(OptionDrawerPopup(requireContext(), getString(R.string.episodes), streams.map { it.title.orEmpty() },
                playing, OnItemClickListener { _, _, i -> play(i) })).show()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.detailPlayer.pause()
    }

    override fun onDestroyView() {
        binding.detailPlayer.release()
        snackbar?.dismiss()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(videoJson: String?) = LiveDetailFragment().apply { arguments = Bundle().apply { putString("video", videoJson) } }
    }
}
