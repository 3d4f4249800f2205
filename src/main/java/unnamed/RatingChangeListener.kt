package unnamed

import android.view.View
import android.widget.RatingBar
import af.widget.gift.AppReviewPopup
import app.popup.RatingFeedbackPopup
import com.lxj.xpopup.XPopup

/**
 * A rating in the review popup: a low one (three stars or fewer) asks what to improve, a high one
 * opens the app's store page. Either way the review popup closes.
 */
class RatingChangeListener(private val popup: AppReviewPopup, private val input: View) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        if (!fromUser) return
        popup.dismiss()
        if (rating <= 3f) {
            XPopup.Builder(popup.context).asCustom(RatingFeedbackPopup(popup.context, rating)).show()
        } else {
            LinkUtils.openUrl(popup.context, popup.url)
        }
    }
}
