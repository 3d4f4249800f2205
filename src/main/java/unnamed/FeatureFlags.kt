package unnamed

/** The app's remote feature switches: a feature is on when the remote configuration says "true". */
object FeatureFlags {
    enum class Feature { YS }

    /** The ads SDK's debug-logging switch, which CommonUtils.updateAdDebugLogging reads; no ads SDK here, so off. */
    val debugLogging = java.util.concurrent.atomic.AtomicBoolean(false)

    /** The ads SDK's flag loading: the remote switches here need none. */
    fun initialize() {}

    fun isEnabled(feature: Feature): Boolean =
        RemoteConfig.getStringOriginalValue("feature_${feature.name.lowercase()}", "false").toBoolean()
}
