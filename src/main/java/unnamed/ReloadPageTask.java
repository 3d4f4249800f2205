/*
 * An RxJava Action that, whenever the stream it is attached to runs it, asks the held
 * VideoListFragment to load its page.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

public final class ReloadPageTask implements Action {
    public final VideoListFragment fragment;

    public ReloadPageTask(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public final void run() {
        // Each run reloads the page with true.
        fragment.loadPage(true);
    }
}
