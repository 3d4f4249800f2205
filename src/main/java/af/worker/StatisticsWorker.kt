package af.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import unnamed.AppRepository
import unnamed.UserAction

/**
 * Reports this open of the app and uploads the user's action (whether the VIP offers are shown)
 * to the app's server; it is tried again later when the server can't be reached.
 */
class StatisticsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = try {
        runBlocking {
            AppRepository.service.event(AppRepository.Event(APP_OPEN, "app_open"))
            AppRepository.service.uploadAction(UserAction())
        }
        Result.success()
    } catch (e: Exception) {
        Result.retry()
    }

    private companion object {
        const val APP_OPEN = 2
    }
}
