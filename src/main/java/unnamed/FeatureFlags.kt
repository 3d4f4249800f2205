package unnamed

/** The app's remote feature switches: a feature is on when the remote configuration says "true". */
object FeatureFlags {
    enum class Feature { YS }

    fun isEnabled(feature: Feature): Boolean =
        RemoteConfig.getStringOriginalValue("feature_${feature.name.lowercase()}", "false").toBoolean()
}
