package unnamed

/** Follows or unfollows the video's channel. */
class FollowToggleTask(fragment: VideoListFragment) : FollowStateTask(fragment, true)
