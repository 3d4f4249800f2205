package unnamed

import net.sourceforge.pinyin4j.PinyinHelper

object PinyinUtil {
    /** The text with each Chinese character written as its pinyin (without tone), the rest lower-cased. */
    fun toPinyin(text: String): String = text.map { char ->
        PinyinHelper.toHanyuPinyinStringArray(char)?.firstOrNull()?.filter { it.isLetter() } ?: char.lowercase()
    }.joinToString("")
}
