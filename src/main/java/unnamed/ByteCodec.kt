package unnamed

/** The app's hidden texts stay as they are written: decode returns its input. */
object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, flag: Boolean): ByteArray = bytes
}

/** The bytes of a hidden text, as it is written. */
object StringCodec {
    @JvmStatic
    fun toBytes(text: String): ByteArray = text.toByteArray()
}
