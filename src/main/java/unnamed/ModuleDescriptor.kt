package unnamed

/** How a source shows in the app: its language, group (0 movies, 1, 2 sports, 3 short videos) and flags. */
data class ModuleDescriptor(
    val id: Long, val lang: String, val group: Int, val recommended: Boolean = false,
    val vipOnly: Boolean = false, val hidden: Boolean = false, val extra: Any? = null
)

/** The app's languages and the languages of its content. */
data class LanguageConfig(val languages: List<String>, val contentLanguages: List<String>)
