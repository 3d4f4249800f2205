/*
 * Stand-in for the progress dialog library (MProgressBarDialog), which is not served: a dialog with
 * a progress bar (type 0), or a second bar (other types), and a text.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressBarDialog {
    public final Context context;
    public Builder builder;
    public Dialog dialog;
    public ProgressBar progressBar;
    public ProgressBar secondaryView;
    public TextView textView;

    public ProgressBarDialog(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        secondaryView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        textView = new TextView(context);
        layout.addView(progressBar);
        layout.addView(secondaryView);
        layout.addView(textView);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }

    /** Back to an empty bar and text. */
    public void reset() {
        progressBar.setProgress(0);
        secondaryView.setProgress(0);
        textView.setText(null);
    }

    public static final class Builder {
        public final Context context;
        public int type;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }
}
