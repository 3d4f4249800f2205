/*
 * Exposes a video's url, id, name, size and bitrate as CastSupport.Media; duration starts at zero
 * and is the only value settable later.
 */
package unnamed

data class CastVideo(
    private val url: String,
    private val id: String,
    private val name: String,
    private val size: Long = 0L,
    private val bitrate: Long = 0L
) : CastSupport.Media {
    var duration: Long = 0L

    override fun getBitrate(): Long = bitrate

    override fun getDurationMillSeconds(): Long = duration

    override fun getId(): String = id

    override fun getName(): String = name

    override fun getSize(): Long = size

    override fun getUri(): String = url
}
