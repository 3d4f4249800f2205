/*
 * Click, select and confirm handlers for the Mine tab. Row listeners pass a fixed row index to
 * MineFragment.clickItems, so the mapping from index to action lives in the fragment. Tabs and the
 * user area instead start CommonFragmentActivity with an int "type" extra. Other handlers write
 * through FavoriteStore and AppConfig, post a RebootEvent after a language change, and showLinks
 * turns a "name#url" list into a bottom popup.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import app.host.CommonFragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import org.greenrobot.eventbus.EventBus

// The Mine tab's listeners. Each row listener runs its row (the row's title index).

open class MineRowListener(private val fragment: MineFragment, private val row: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.clickItems(row)
}

/** Case 0: the messages row; case 1: the version row, which opens About. */
class MessengerClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, if (kind == 0) 9 else 7)
/**
 * Each subclass fixes one row index, e.g. HistoryClickListener always passes 1 and
 * ConsentClickListener passes 16.
 */
class HistoryClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 1)
class FavoriteClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 2)
class DownloadClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 3)
class UpdateClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 4)
class ShareClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 5)
class FollowUsClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 6)
class LanguageClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 0)
class VipPlanClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 11)
class RestoreCoinsClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 12)
class BlockClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 13)
class ConsentClickListener(fragment: MineFragment, kind: Int) : MineRowListener(fragment, 16)

/** Case 1: a tab opens its page (the tab's id is its position); case 0: the rate row. */
class TabClickListener(private val fragment: MineFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            fragment.clickItems(14)
        } else {
            // The view id indexes the array directly, so it must be 0 to 4: id 0 opens type 22 and
            // id 2 opens type 3, while any other id throws ArrayIndexOutOfBoundsException.
            val type = intArrayOf(22, 11, 3, 2, 4)[v.id]
            fragment.startActivity(Intent(v.context, CommonFragmentActivity::class.java).putExtra("type", type))
        }
    }
}

/** The user area opens the profile. */
class UserInfoClickListener(private val fragment: MineFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(v.context, CommonFragmentActivity::class.java).putExtra("type", 1))
    }
}

/** A tap on a history card opens its video; the id card dialog's number restores the coins. */
class MineActionListener(private val fragment: MineFragment) : OnItemChildClickListener, OnInputConfirmListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item at that position must be a Video; it is taken straight from the adapter's data
        // and handed to openMovieDetail.
        CommonFragmentActivity.companion.openMovieDetail(view.context, adapter.getItem(position) as Video)
    }

    /**
     * The entered text goes unchanged to a new IdCardSubmitCoroutine, which is invoked at once.
     */
    override fun onConfirm(text: String) = IdCardSubmitCoroutine(fragment, text)()
}

/** A long press on a history card deletes it; a picked language becomes the app's. */
class MineSelectListener(private val fragment: MineFragment) : OnItemChildLongClickListener, OnSelectListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Returning true consumes the long press, so it is not also handled as a plain click.
        FavoriteStore.deleteHistoryVideo(adapter.getItem(position) as Video)
        return true
    }

    override fun onSelect(position: Int, text: String) {
        // The popup position itself is stored as the language, e.g. picking the third entry stores
        // 2; applying it is left to whoever handles the RebootEvent.
        AppConfig.language = position
        EventBus.getDefault().post(RebootEvent())
    }
}

/** Green mode hides the VIP offers. */
class GreenModeCheckedListener(private val fragment: MineFragment, private val item: SettingItem) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The item keeps the new state so a later rebind of the section shows the switch as the
        // user left it; the VIP flag is stored inverted, so checked means the offers are hidden.
        item.title_c = isChecked
        AppConfig.setShowVip(!isChecked)
    }
}

class ClearHistoryConfirmListener(private val fragment: MineFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = FavoriteStore.deleteAllHistory()
}

/** The block notice has been read. */
class BlockConfirmListener(private val fragment: MineFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = AppConfig.setActionFirstDone("block_notice")
}

class InsertIdCardListener(private val fragment: MineFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = fragment.shownIdCardDialog()
}

/** Lists links ("name#url;name#url"); a picked one opens. */
fun MineFragment.showLinks(links: String) {
    // Entries without '#' are dropped before both the labels and the click lookup are built, so
    // positions match: "A#x;B;C#y" shows A and C, and picking C opens y.
    val entries = links.split(';').filter { it.contains('#') }
    val popup = BottomListPopupView(requireContext())
    popup.data = entries.map { it.substringBefore('#') }.toTypedArray()
    // substringAfter splits at the first '#', so an address that itself contains '#' keeps its
    // fragment.
    popup.selectListener = OnSelectListener { position, _ -> LinkUtils.openUrl(requireContext(), entries[position].substringAfter('#')) }
    XPopup.Builder(requireContext()).asCustom(popup).show()
}
