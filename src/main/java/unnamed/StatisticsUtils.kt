package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Reports of what users do, sent to the app's server. */
object StatisticsUtils {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sends a rating of the app with its text. */
    @JvmStatic
    fun reportRating(rate: Float, text: String) {
        scope.launch {
            runCatching { AppRepository.service.rate(AppRepository.Rating(rate, text)) }
        }
    }
}
