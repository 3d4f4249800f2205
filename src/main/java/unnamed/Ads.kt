package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.unity3d.ads.IUnityAdsInitializationListener

// The app's ad classes. The SDK stand-ins never serve an ad, so no loader ever holds one.

/** The ad platforms, by the value of AppConfig.adPlat. */
enum class AdPlatform(private val platform: Int) {
    ADMOB(0), UNITY(1);

    fun getValue(): Int = platform
}

/** The AdMob unit ids of the app's placements. */
data class AdUnits(
    val banner: String, val native1: String, val full: String, val reward: String, val love: String,
    val low: String, val newReward: String, val remove: String, val ads: String
)

/** The Unity game id and placement ids. */
class UnityConfig(
    @JvmField val gameId: String?, val interstitial: String, val rewarded: String, val rewarded2: String,
    val rewarded3: String, val banner: String, val extra1: String, val extra2: String, val extra3: String
)

/** Holds the last ad loaded for one ad format. */
open class AdLoader {
    var ad: Any? = null
}

class BannerLoader : AdLoader()
class InterstitialLoader : AdLoader()
class RewardLoader : AdLoader()

/**
 * A provider's banner: the loaded ad's view is put in the container it is shown in; with no ad
 * (the SDK stand-ins never fill) the container hides.
 */
abstract class BannerProvider : BannerAd {
    abstract val banner: AdLoader?

    override fun show(activity: FragmentActivity, container: FrameLayout) {
        val ad = banner?.ad as? View
        if (ad != null) container.addView(ad) else container.visibility = View.GONE
    }

    override fun load(activity: FragmentActivity, container: FrameLayout, size: AdSize) = show(activity, container)

    override fun destroy(container: FrameLayout) = container.removeAllViews()

    fun showNative(activity: Activity, container: FrameLayout, size: AdSize) = load(activity as FragmentActivity, container, size)

    fun showBanner(activity: Activity, container: FrameLayout) = show(activity as FragmentActivity, container)
}

/** The AdMob provider: an ad is ready when one of its loaders holds one. */
class AdmobProvider : BannerProvider() {
    override val banner get() = AdsHolder.bannerLoader

    override fun isLoaded(): Boolean =
        listOf(AdsHolder.bannerLoader, AdsHolder.interstitialLoader, AdsHolder.rewardLoader).any { it?.ad != null }
}

/** The Unity Ads provider. */
class UnityAdsProvider : BannerProvider() {
    override val banner = AdLoader()

    override fun isLoaded(): Boolean = banner.ad != null
}

/** How an ad shows. */
enum class AdShowType { NATIVE, BANNER }

/** The size of a banner. */
enum class AdSize { BANNER, BANNER_GRAY_BACKGROUND }

/** The AdMob SDK of the app, once per process. */
class AdSdk private constructor(val context: Context) {
    var initialized = false

    companion object {
        private var instance: AdSdk? = null

        @Synchronized
        fun getInstance(context: Context): AdSdk = instance ?: AdSdk(context.applicationContext).also { instance = it }
    }
}

/** Marks the AdMob SDK ready. */
object AdInitListeners : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AdsHolder.adSdk?.initialized = true
    }
}

/** Marks Unity Ads ready. */
class UnityListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        UnityAdsHelper.initialized = true
    }
}

object UnityAdsHelper {
    var initialized = false
}
