package unnamed;

import android.view.View;

/**
 * A long press on the browser's back button leaves the browser.
 */
public final class BackLongClickListener implements View.OnLongClickListener {
    public final WebBrowserFragment fragment;

    public BackLongClickListener(WebBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.requireActivity().onBackPressed();
        return true;
    }
}
