/*
 * Click handlers for the app's popups. Each class holds an owner typed Any and a kind number, and
 * acts only when the kind matches its one value; then it casts the owner to a popup type, passes
 * the click to that popup's listener and dismisses the popup. Any selection state (selectedIndex,
 * selectPosition) is set before the listener runs, so the listener already sees the new choice,
 * and dismiss always comes last. The two pager handlers stop at a locked position with a toast,
 * which leaves the popup open. The last declarations are small callbacks set by the popups and the
 * speed choice.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import app.popup.CenterListPopup
import app.popup.DrawerGridPopup
import app.popup.EpisodeDrawerPopup
import app.popup.MediaSourcePopup
import app.popup.OptionDrawerPopup
import app.popup.PagerDrawerPopup
import app.popup.VideoListDrawerPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import movie.free.hd.asia.R

// The popups' list clicks, each class shared by case: the chosen item goes to the popup's listener,
// then the popup closes.

class EpisodeItemClickListener(private val owner: Any, private val kind: Int) : OnItemClickListener {
    /**
     * Any other kind does nothing. A matching kind whose owner is not an EpisodeDrawerPopup throws
     * ClassCastException at the cast.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 12) with(owner as EpisodeDrawerPopup) {
            // Inside with, the bare adapter is the clicked adapter parameter, because a parameter
            // shadows the popup's own member.
            selectListener?.onItemClick(adapter, view, position)
            // A null listener still closes the popup.
            dismiss()
        }
    }
}

class OptionItemClickListener(private val owner: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 7) with(owner as OptionDrawerPopup) {
            selectListener?.onItemClick(adapter, view, position)
            dismiss()
        }
    }
}

/** A locked episode (past the free ones, without VIP) asks for VIP instead of playing. */
class PagerClickListener(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 11) with(owner as PagerDrawerPopup) {
            // this.adapter is the popup's own adapter. On a locked position the toast's Unit is
            // returned, so nothing is forwarded and the popup is not dismissed.
            if (this.adapter.isLocked(position)) return ToastUtils.show(R.string.vip_needed)
            selectListener?.onItemClick(adapter, view, position)
            dismiss()
        }
    }
}

class SharedItemClickListener(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 11) with(owner as VideoListDrawerPopup) {
            if (this.adapter.isLocked(position)) return ToastUtils.show(R.string.vip_needed)
            onSelectListener?.onItemClick(adapter, view, position)
            dismiss()
        }
    }
}

class DrawerClickListener(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 10) with(owner as DrawerGridPopup) {
            // The highlight moves before the listener runs and the popup closes.
            this.adapter.selectedIndex = position
            selectListener?.onItemClick(adapter, view, position)
            dismiss()
        }
    }
}

class CenterClickListener(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 11) with(owner as CenterListPopup) {
            // CenterListPopup keeps its adapter as mAdapter, so no this. qualifier is needed to
            // get past the parameter.
            mAdapter.selectedIndex = position
            selectListener?.onItemClick(adapter, view, position)
            dismiss()
        }
    }
}

/** A source of the sources popup plays. */
class SourceItemClickListener(private val owner: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 9) with(owner as MediaSourcePopup) {
            // The source is marked selected before the callback gets its position.
            sourceAdapter.selectPosition(position)
            callback?.onSourceSelected(position)
            dismiss()
        }
    }
}

/** A cast device found is handed the chosen source's media. */
class CastDeviceClickListener(private val owner: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 14) with(owner as MediaSourcePopup) {
            // With no source selected (a negative index such as -1), this falls back to the first
            // media. An empty mediaList throws here.
            val media = mediaList[maxOf(0, sourceAdapter.selectedIndex)]
            val device = deviceAdapter.getItem(position)
            // The media's url fills both url arguments, and a null title becomes an empty string.
            device.play(CastVideo(media.url, media.url, media.title.orEmpty(), 0L, 0L))
            ToastUtils.showText(context.getString(R.string.casting_to, device.name))
            dismiss()
        }
    }
}

/** The sources popup's close button. */
class OptionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 5 only closes the popup. It notifies no listener.
        if (kind == 5) (owner as MediaSourcePopup).dismiss()
    }
}

/** The episode drawer's autoplay switch. */
object PlayAutoCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each toggle writes the new state straight to the autoplay setting.
        AppConfig.switchPlayAuto = isChecked
    }
}

/** A speed of the speed choice. */
fun interface OnSpeedSelectListener {
    /**
     * As a fun interface it can be passed as a lambda, as the speed popup's caller does.
     */
    fun onSpeedSelected(speed: Float)
}

/** The source chosen in the sources popup. */
fun interface MediaSourceCallback {
    /**
     * Receives the index in the sources list that was chosen.
     */
    fun onSourceSelected(position: Int)
}
