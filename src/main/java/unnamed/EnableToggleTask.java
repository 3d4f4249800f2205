package unnamed;

import io.reactivex.rxjava3.functions.Action;

public final class EnableToggleTask implements Action {
    public final VideoListFragment $tmp0;

    public EnableToggleTask(VideoListFragment videoListFragment) {
        this.$tmp0 = videoListFragment;
    }

    @Override
    public final void run() {
        VideoListFragment fragment = this.$tmp0;
        VideoListFragment.Companion companion = VideoListFragment.Companion;
        // Each run reloads the page with true. Reading Companion has no other effect.
        fragment.loadPage(true);
    }
}
