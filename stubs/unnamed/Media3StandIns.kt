/*
 * Stand-ins for media3 (androidx.media3) types under the made-up names that the first commit's
 * copies of media3 pieces use (AudioCapabilities, WindowState = Timeline.Window, RecordDecoder =
 * EventMessageDecoder, CodecInfoList, MediaSourceEntry, PlaybackSnapshot, CommonUtils' RTP and
 * data-source helpers). The app plays through the system player, not media3; only the members
 * that these copies call.
 */
package unnamed

import android.media.AudioFormat
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Build
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Imitates media3 pieces for audio capabilities, media items, argument checks, codec lists and
 * event-message decoding.
 */
class RtpDataSpec(val uri: Uri, val position: Long, val length: Long)

interface DataSource {
    @Throws(IOException::class)
    fun close()
}

typealias ClosableSource = DataSource

class Format(
    @JvmField val sampleMimeType: String?,
    @JvmField val codecs: String?,
    @JvmField val channelCount: Int,
    @JvmField val sampleRate: Int,
)

class AudioAttributes

object MimeTypeUtil {
    private val encodings = mapOf("audio/ac3" to 5, "audio/eac3" to 6, "audio/eac3-joc" to 18, "audio/ac4" to 17,
        "audio/vnd.dts" to 7, "audio/vnd.dts.hd" to 8, "audio/vnd.dts.uhd;profile=p2" to 30, "audio/true-hd" to 14)

    /**
     * Ignores codecs and knows only the listed types, unlike media3's MimeTypes.getEncoding, which
     * also maps MPEG and AAC types and reads the codecs string for some.
     */
    @JvmStatic
    fun getEncoding(mimeType: String, codecs: String?): Int = encodings[mimeType] ?: 0
}

object PlatformUtil {
    @JvmField
    val sdkInt = Build.VERSION.SDK_INT

    @JvmField
    val device: String? = Build.DEVICE

    /**
     * Only 1, 2, 6 and 8 channels map here; media3's Util.getAudioTrackChannelConfig also maps the
     * counts between them.
     */
    @JvmStatic
    fun getAudioTrackChannelConfig(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        else -> 0
    }
}

object DirectPlaybackHelper {
    /**
     * Always 2 here, while media3 asks the platform about direct playback for each channel count.
     */
    @JvmStatic
    fun getMaxSupportedChannelCount(encoding: Int, sampleRate: Int, attributes: AudioAttributes): Int = 2
}

open class EncodingChannelMap(entries: Map<Any, Any>) : HashMap<Any, Any>(entries)

class ImmutableEncodingChannelMap(entries: Map<Any, Any>) : EncodingChannelMap(entries)

class ImmutableMapBuilder {
    private val entries = LinkedHashMap<Any, Any>()

    fun put(key: Any, value: Any): ImmutableMapBuilder {
        entries[key] = value
        return this
    }

    fun build(): Any = ImmutableEncodingChannelMap(entries)
}

class MediaItemInfo(val mediaId: String, val uri: Uri?)

class MediaItemBuilder {
    @JvmField
    var mediaId: String = ""

    @JvmField
    var uri: Uri? = null

    fun build() = MediaItemInfo(mediaId, uri)
}

class ManifestConfig

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = CommonUtils.checkState(expression)

    @JvmStatic
    fun <T> checkNotNull(reference: T?, template: String, arg: Any?): T =
        reference ?: throw NullPointerException(template.replace("%s", arg.toString()))
}

object ArgChecks {
    @JvmStatic
    fun checkNotEmpty(text: String?) {
        if (text.isNullOrEmpty()) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) = CommonUtils.checkArgument(expression)
}

object ObjectUtil {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = CommonUtils.equalsNullSafe(first, second)
}

interface CodecListSource {
    fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean

    fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean

    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    fun isAvailable(): Boolean
}

class BinaryRecord(
    @JvmField val scheme: String,
    @JvmField val value: String?,
    @JvmField val duration: Long,
    @JvmField val id: Long,
    @JvmField val data: ByteArray,
)

class DecodedResult(val record: BinaryRecord)

class ByteReader(@JvmField val data: ByteArray, @JvmField val limit: Int) {
    @JvmField
    var position = 0

    /** Reads up to the next zero byte (or the limit) as text, or null at the limit. */
    fun readString(): String? {
        if (position >= limit) return null
        var end = position
        while (end < limit && data[end] != 0.toByte()) end++
        val text = String(data, position, end - position)
        position = if (end < limit) end + 1 else end
        return text
    }

    fun readLong(): Long {
        val value = ByteBuffer.wrap(data, position, 8).long
        position += 8
        return value
    }
}

abstract class RecordDecoderBase {
    abstract fun decode(dataSource: DataSource, byteBuffer: ByteBuffer): DecodedResult
}
