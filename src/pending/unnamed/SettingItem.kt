package unnamed

import android.view.View
import android.widget.CompoundButton

/**
 * Row model for settings. Only title and type are required, and every other field has a default.
 */
data class SettingItemEntity(
    var title: String, val type: Int, var showIcon: Boolean = true, var showIconUrl: String? = null,
    var videos: List<VideoItemEntity>? = null, var msg: String? = null, var notifyStr: String? = null,
    var value: Boolean = false, var isNotify: Boolean = false, var onClickListener: View.OnClickListener? = null,
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null, var url: String? = null
)
