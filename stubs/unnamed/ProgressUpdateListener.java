/* Stand-in for the progress dialog library's animation of its bar to a value. */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressBarDialog dialog;

    public ProgressUpdateListener(ProgressBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
