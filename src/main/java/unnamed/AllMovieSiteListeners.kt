package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

// Listeners of the sites page (AllMovieSiteFragment).

/** Child clicks of a page's list; the case picks the page. Case 3: a site opens its address. */
class SiteItemListener(private val owner: Any, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 3) {
            LinkUtils.openUrl(view.context, (adapter.getItem(position) as MovieSite).url)
        }
    }
}

/** The sites list's status layouts show no state of their own to retry. */
class StatusRetryListener : StatusLayoutManager.Callback {
    override fun onReloadClick() {}

    override fun onEmptyLoadClick() {}
}

/** Shows the loaded sites; the case picks the page. Case 0: the sites page, from the top. */
class UpdateSitesRunnable(private val fragment: AllMovieSiteFragment, private val position: Int) : Runnable {
    override fun run() {
        fragment.hideLoading()
        fragment.mAdapter.setList(fragment.sites)
        fragment.binding.recyclerView.scrollToPosition(position)
    }
}

/** Removes all sites; the case picks the page. */
class ConfirmCleanAllListener(private val fragment: AllMovieSiteFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            FavoriteStore.deleteAllOtherWebSite()
            fragment.initData()
        }
    }
}

/** Removes the sites that failed. */
class ConfirmCleanFailListener(private val fragment: AllMovieSiteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        FavoriteStore.deleteFailOtherWebSite()
        fragment.initData()
    }
}

object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}

object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

/** Keeps the "keep plays on other sites" switch. */
object SwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppConfig.needSaveOtherSitesPlay = isChecked
    }
}
