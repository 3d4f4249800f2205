package unnamed

/**
 * The ad providers the Application created, by ad platform.
 */
object AdManager {
    @JvmField
    val providers = HashMap<Int, BannerAd>()

    fun isAdAvailable(): Boolean = providers.values.any { it.isLoaded() }
}
