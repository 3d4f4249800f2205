package unnamed

/**
 * The ad providers the Application created, by ad platform.
 */
object AdManager {
    @JvmField
    val providers = HashMap<Int, BannerAd>()

    fun isAdAvailable(): Boolean = providers.values.any { it.isLoaded() }

    /** The provider of the app's ad platform. */
    fun getBannerAd(): BannerAd? = providers[AppConfig.adPlat]

    /** The provider of the app's ad platform while it holds a loaded ad. */
    fun currentLoader(): BannerProvider? = getCachedBannerAd() as? BannerProvider

    /** That provider while it holds a loaded banner. */
    fun getCachedBannerAd(): BannerAd? = getBannerAd()?.takeIf { it.isLoaded() }
}
