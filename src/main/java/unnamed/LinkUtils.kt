package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LinkUtils {
    /** Opens the address in the app that handles it, such as the browser. */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A video's title without the bracketed keywords (year, quality) and outer spaces. */
    fun normalizeTitle(title: String?): String = title.orEmpty().replace(Regex("[(\\[（【][^)\\]）】]*[)\\]）】]"), "").trim()

    /** The episodes of a list of count that play without VIP: the first third, at least one. */
    fun vipThresholdFor(count: Int): Int = maxOf(1, count / 3)

    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(millis))

    /** The text under the key of a JSON answer, or null. */
    fun parseResponse(body: String, key: String): String? = try {
        JsonParser.parseString(body).asJsonObject.get(key)?.asString
    } catch (e: Exception) {
        null
    }
}
