package unnamed

/** A media file of a page: the page's title and the file's address. */
data class Media(val title: String? = null, val url: String = "") {
    companion object {
        /** Whether the address is a video file or stream. */
        @JvmStatic
        fun isMedia(url: String): Boolean = url.substringBefore('?').let { it.endsWith(".m3u8") || it.endsWith(".mp4") }
    }
}

/** Picks media files: here, the streams (.m3u8). */
fun interface VideoFilter {
    fun matches(item: Media): Boolean
}
