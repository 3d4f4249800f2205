/*
 * Stand-ins for the remaining library types that the first commit's copies name under made-up
 * names: androidx.browser's custom-tabs binder (CustomTabsSessionWrapper), Cling's datatypes
 * (MacAddressValue, LongValueHolder), Material's CornerSize (HeightRatioCalculator), Timber's Tree
 * (SilentLogTree), and the marker types of KeyValueStore, ResultSink, SessionProvider and
 * CrossProcessLock. Only the members that they call.
 */
package unnamed

import android.graphics.RectF
import android.os.Bundle
import android.os.RemoteException

interface TabsCallback

interface TabsServiceBinder {
    @Throws(RemoteException::class)
    fun postMessage(callback: TabsCallback, message: String, extras: Bundle): Int
}

class InvalidValueException(message: String) : RuntimeException(message)

abstract class AttributeValue<T> {
    @JvmField
    var value: T? = null

    abstract fun formatAddress(): String?

    abstract fun parseAddress(text: String)
}

object HexCodec {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    @JvmStatic
    fun encode(bytes: ByteArray): ByteArray = ByteArray(bytes.size * 2) {
        HEX_DIGITS[(bytes[it / 2].toInt() shr (if (it % 2 == 0) 4 else 0)) and 15]
    }

    @JvmStatic
    fun decode(hex: ByteArray): ByteArray = ByteArray(hex.size / 2) {
        (Character.digit(hex[2 * it].toInt(), 16) * 16 + Character.digit(hex[2 * it + 1].toInt(), 16)).toByte()
    }
}

/** Values written as "a,b,c": each index maps to its number, or null where the text has none. */
abstract class IndexedValues {
    abstract fun toMap(): HashMap<*, *>

    companion object {
        @JvmStatic
        fun parse(text: String?): HashMap<Int, Long?>? =
            text?.split(',')?.withIndex()?.associateTo(HashMap()) { (i, part) -> i to part.trim().toLongOrNull() }
    }
}

interface HeightCalculator {
    fun computeHeight(bounds: RectF): Float
}

interface LogTree {
    fun reset()

    fun warn()

    fun info(msg: String)

    fun debug()
}

class StoreValue(val value: Any?)

class SessionInfo(val id: String?)

class AppDefaults
