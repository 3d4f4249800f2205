package app.popup;

import unnamed.ActionCallback;
import unnamed.Video;

// Ignores every action of the download settings list.
public final class NoopActionListener implements ActionCallback {
    /**
     * Empty body: each settings row acts through its own callback instead.
     */
    @Override
    public final void onAction(Video video) {
    }
}
