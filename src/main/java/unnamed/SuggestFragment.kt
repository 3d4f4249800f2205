package unnamed

import app.popup.RatingFeedbackPopup
import movie.free.hd.asia.R

/** The suggestions sent from this device, and the form to send more. */
class SuggestFragment : ListPageFragment<AppRepository.Rating>() {
    override suspend fun load() = AppRepository.service.ratings(0)

    override fun title(item: AppRepository.Rating) = item.text

    override fun info(item: AppRepository.Rating) = getString(R.string.stars, item.rate)

    override val actionText = R.string.send_suggestion

    override fun onAction() = showThenReload(RatingFeedbackPopup(requireContext(), 5f))
}
