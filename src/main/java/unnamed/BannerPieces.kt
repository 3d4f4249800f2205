package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import movie.free.hd.asia.R

// The pieces of a popup's banner (BannerBottomPopup).

/** A banner page: icon, title and text. */
data class BannerItem(val icon: String? = null, val title: String = "", val info: String = "")

/** The views of a banner page (layout fj). */
class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val imageView: ImageView = view.findViewById(R.id.ql)
    @JvmField val titleView: TextView = view.findViewById(R.id.title)
    @JvmField val infoView: TextView = view.findViewById(R.id.info)
}

/** Clicks on a popup's title; the case picks the popup. Case 2: the guide closes. */
class TitleClickListener(private val popup: BasePopupView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) popup.dismiss()
    }
}

/** A browser action waiting for the page. */
interface PendingAction

/** The browser's dialogs and prompts: AgentWeb's own. */
class WebUiController : com.just.agentweb.AgentWebUIControllerImplBase()
