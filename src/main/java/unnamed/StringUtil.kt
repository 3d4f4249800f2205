package unnamed

object StringUtil {
    @JvmStatic
    fun isBlank(text: String?) = text.isNullOrBlank()
}

/** Builds a text that starts with the character. */
object PathJoiner {
    @JvmStatic
    fun builderWith(first: Char): StringBuilder = StringBuilder().append(first)
}
