package unnamed

import app.popup.HtmlBottomPopup
import com.lxj.xpopup.XPopup

/** The app's notices; one opens its text. */
class SystemNoticeFragment : ListPageFragment<AppRepository.Notice>() {
    override suspend fun load() = AppRepository.service.notices()

    override fun title(item: AppRepository.Notice) = item.title

    override fun info(item: AppRepository.Notice) = LinkUtils.formatDate(item.time)

    override fun onItemClick(item: AppRepository.Notice) {
        XPopup.Builder(requireContext()).asCustom(HtmlBottomPopup(requireContext(), item.content)).show()
    }
}
