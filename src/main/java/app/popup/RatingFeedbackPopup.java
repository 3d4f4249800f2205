/*
 * A centered rating dialog that shows a star rating fixed at construction and a free-text feedback
 * field. A debounced tap on the confirm button marks the review dialog as done, reports the stored
 * rate with the feedback text, shows a success toast and dismisses.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lxj.xpopup.core.CenterPopupView;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.StatisticsUtils;
import unnamed.ToastUtils;
import unnamed.ScreenUtils;

public final class RatingFeedbackPopup extends CenterPopupView implements NoDoubleClickListener {
   public final float rate;
   public EditText feedbackEdit;

   public RatingFeedbackPopup(Context context, float rate) {
      super(context);
      this.rate = rate;
   }

   @Override
   public int getImplLayoutId() {
      return R.layout.bz;
   }

   @Override
   public final void onCreate() {
      Button btnConfirm = (Button)this.findViewById(R.id.ws);
      // The rating bar is only set from rate and is never read back, so the reported rating is
      // always the constructor value, not what the user drags the bar to.
      RatingBar ratingBar = (RatingBar)this.findViewById(R.id.cu);
      View view = this.findViewById(R.id.is);
      this.feedbackEdit = (EditText)view;
      // In this class only the confirm button gets the popup as its click listener.
      btnConfirm.setOnClickListener(this);
      ratingBar.setRating(this.rate);
   }

   @Override
   public final void onNoDoubleClick(View view) {
      if (view != null) {
         int id = view.getId();
         if (id == R.id.ws) {
            // The review-dialog action is marked done before the rating is reported and the toast
            // appears.
            AppConfig.INSTANCE.setActionFirstDone("app_review_dialog");
            float rate = this.rate;
            EditText feedbackEdit = this.feedbackEdit;
            StatisticsUtils.reportRating(rate, feedbackEdit.getText().toString());
            ToastUtils.show(R.string.suggest_success);
            this.dismiss();
         } else {
            this.dismiss();
         }
      }

   }

   @Override
   public int getMaxWidth() {
      // Width is capped at 80% of the screen, e.g. 1080 px gives 864.
      return (int)(ScreenUtils.getScreenWidth(this.getContext()) * 0.8);
   }

   public final float getRate() {
      return this.rate;
   }

   @Override
   public final void onClick(View view) {
      ClickDebouncer.debounceClick(this, view);
   }
}
