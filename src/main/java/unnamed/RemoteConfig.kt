package unnamed

/**
 * The app's remote configuration: values the server gives, by key.
 */
object RemoteConfig {
    val values = HashMap<String, String>()

    fun getStringOriginalValue(key: String, default: String): String = values[key] ?: default
}
