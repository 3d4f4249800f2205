package af.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.greenrobot.eventbus.EventBus
import unnamed.HistoryUpdateEvent

/**
 * Brings the shown watch history up to date: the pages that show it read it again.
 */
class VideoInfoUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        EventBus.getDefault().post(HistoryUpdateEvent())
        return Result.success()
    }
}
