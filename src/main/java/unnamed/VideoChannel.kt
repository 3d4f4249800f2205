package unnamed

/** The channel a video belongs to. */
data class VideoChannel(var title: String? = null, var icon: String? = null)
