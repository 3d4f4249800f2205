package unnamed

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LinkUtils {
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(millis))

    /** The text under the key of a JSON answer, or null. */
    fun parseResponse(body: String, key: String): String? = try {
        JsonParser.parseString(body).asJsonObject.get(key)?.asString
    } catch (e: Exception) {
        null
    }
}
