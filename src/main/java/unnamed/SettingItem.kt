package unnamed

import android.view.View
import android.widget.CompoundButton

/**
 * Row model for settings. Only title and type are required, and every other field has a default.
 * Type 0 is a row that opens something on click, type 1 a row with a switch.
 */
data class SettingItem @JvmOverloads constructor(
    var title: String, val type: Int, var showIcon: Boolean = true, var showIconUrl: String? = null,
    var videos: List<Video>? = null, var msg: String? = null, var notifyStr: String? = null,
    var value: Boolean = false, var isNotify: Boolean = false, var click: View.OnClickListener? = null,
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null, var url: String? = null,
    var isFunctionTitle: Boolean = true, var localVer: String? = null, var needUpdate: Boolean = false,
    var title_c: Boolean = false
)
