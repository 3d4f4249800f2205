/*
 * Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager), which is not served: it puts
 * a loading, empty or error state in place of a content view, and reports taps on the empty and
 * error states to its callback.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {
    public interface Callback {
        void onReloadClick();

        void onEmptyLoadClick();
    }

    public static class Builder {
        public final View contentLayout;
        public int backgroundColor = Color.WHITE;
        public Callback clickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public int getColor() {
            return backgroundColor;
        }

        public void setColor(int color) {
            backgroundColor = color;
        }

        public Callback getCallback() {
            return clickListener;
        }

        public void setCallback(Callback callback) {
            clickListener = callback;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }

    private final View content;
    private final ProgressBar loading;
    private final TextView message;

    /**
     * The library swaps the content view out of its parent for each status layout. This stub
     * instead wraps the content and one status layer in a FrameLayout and only shows or hides that
     * layer over the content.
     */
    public StatusLayoutManager(Builder builder) {
        content = builder.contentLayout;
        FrameLayout frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        parent.removeView(content);
        parent.addView(frame, index, content.getLayoutParams());
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout status = new FrameLayout(content.getContext());
        status.setBackgroundColor(builder.backgroundColor);
        loading = new ProgressBar(content.getContext());
        message = new TextView(content.getContext());
        message.setGravity(Gravity.CENTER);
        // The whole message text is the tap target here, routed to Callback by its tag. In the
        // library, taps come from a clickable child view of the empty or error layout.
        message.setOnClickListener(v -> {
            if (builder.clickListener != null) {
                if (v.getTag() == "error") builder.clickListener.onReloadClick();
                else builder.clickListener.onEmptyLoadClick();
            }
        });
        status.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        status.addView(message, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(status, new FrameLayout.LayoutParams(-1, -1));
        showSuccessLayout();
    }

    private void show(boolean busy, String text, String tag) {
        ((View) loading.getParent()).setVisibility(busy || text != null ? View.VISIBLE : View.GONE);
        loading.setVisibility(busy ? View.VISIBLE : View.GONE);
        message.setVisibility(text != null ? View.VISIBLE : View.GONE);
        message.setText(text);
        message.setTag(tag);
    }

    public void showLoadingLayout() {
        show(true, null, null);
    }

    public void showEmptyLayout() {
        show(false, "No content yet", "empty");
    }

    public void showErrorLayout() {
        show(false, "Loading failed, tap to try again", "error");
    }

    public void showSuccessLayout() {
        show(false, null, null);
    }

    public void showEmpty() {
        showEmptyLayout();
    }

    public void showContent() {
        showSuccessLayout();
    }
}
