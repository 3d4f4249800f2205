package unnamed

import app.popup.FeedbackPopup
import movie.free.hd.asia.R

/** The feedback sent from this device, and the form to send more. */
class FeedbackFragment : ListPageFragment<AppRepository.Feedback>() {
    override suspend fun load() = AppRepository.service.feedback()

    override fun title(item: AppRepository.Feedback) = item.text

    override fun info(item: AppRepository.Feedback) =
        resources.getStringArray(R.array.feedback_types).getOrNull(item.type) + " · " + LinkUtils.formatDate(item.time)

    override val actionText = R.string.send_feedback

    override fun onAction() = showThenReload(FeedbackPopup(requireContext(), ""))
}
