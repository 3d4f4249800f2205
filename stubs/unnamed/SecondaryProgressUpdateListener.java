/* Stand-in for the progress dialog library's animation of its secondary progress. */
package unnamed;

import android.animation.ValueAnimator;

public final class SecondaryProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressBarDialog dialog;

    public SecondaryProgressUpdateListener(ProgressBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.progressBar.setSecondaryProgress((Integer) animation.getAnimatedValue());
    }
}
