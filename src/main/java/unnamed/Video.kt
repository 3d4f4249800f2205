package unnamed

/** A video of the app's lists: a channel's or a tag's video. */
data class Video(
    var id: String? = null, var title: String? = null, var tags: List<String> = emptyList(), var channel: VideoChannel? = null,
    var duration: String? = null, var source: Long = 0, var cover: List<String>? = null, var vip: Int = 0,
    var season: String = "", var sourceName: String = "", var streamType: VideoType = VideoType.MOVIE,
    var medias: List<Media>? = null, var lines: List<VideoLine>? = null, var summary: String? = null,
    var artists: String? = null, var sport: SportInfo? = null, var rate: String = ""
)

/** A sport's event: its day and time, the two teams, its group, and whether it is on now. */
data class SportInfo(
    val day: String = "", val time: String = "", val team1Name: String = "", val team2Name: String = "",
    val group: String = "", val live: Boolean = false
)

/** A line of a video: the same episodes from another server. */
data class VideoLine(val name: String = "", val medias: List<Media> = emptyList())
