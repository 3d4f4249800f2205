package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Reports of what users do, sent to the app's server. */
object StatisticsUtils {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var enabled = true

    /** Turns the event reports on or off for the rest of the run. */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Reports a use of the feature with this name. */
    @JvmStatic
    fun logEvent(name: String) = logEvent(FEATURE, name)

    private const val FEATURE = 3

    /** Sends an event of the app (such as 17, a setting row's click) with its name. */
    @JvmStatic
    fun logEvent(id: Int, name: String) {
        if (enabled) scope.launch {
            runCatching { AppRepository.service.event(AppRepository.Event(id, name)) }
        }
    }

    /** Sends a share of the app from the source (0 the Mine tab, 4 a copied invite). */
    @JvmStatic
    fun reportShare(source: Int) = logEvent(SHARE, source.toString())

    private const val SHARE = 1

    /** Sends a rating of the app with its text. */
    @JvmStatic
    fun reportRating(rate: Float, text: String) {
        scope.launch {
            runCatching { AppRepository.service.rate(AppRepository.Rating(rate, text)) }
        }
    }
}
