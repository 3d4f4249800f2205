package unnamed

/** Loads the current page of the tag's videos. */
class TagPageLoadTask(fragment: VideoListFragment, refresh: Boolean) : VideoPageLoadTask(fragment, refresh, true)
