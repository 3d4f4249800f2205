package unnamed;

/**
 * Taps on the empty or error state of a video list load the list again.
 */
public final class StatusClickHandler implements StatusLayoutManager.Callback {
    public final VideoListFragment fragment;

    public StatusClickHandler(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReloadClick() {
        new ReloadPageTask(fragment).run();
    }

    @Override
    public void onEmptyLoadClick() {
        new ReloadPageTask(fragment).run();
    }
}
