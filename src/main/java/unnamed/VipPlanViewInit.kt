/*
 * Shows the referral progress panel on the mine screen unless the user is a forever VIP, using the
 * referral count against a target.
 */
package unnamed

import android.view.View
import ggg.dd.databinding.FragmentMineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class VipPlanViewInit(val mine: MineFragment)  {

    suspend fun run() {

        AppConfig.getMShowVipAfterNewUserDay()
        if (AppConfig.isForeverVip()) {
            return
        }
        val myReferCount =AppConfig.getMyReferCount()
        // While the free VIP date is still ahead of now, the target is fixed at 5.
        val maxRefer = if (AppConfig.getVipFreeDate() > TimeUtils.now()) {
            5
        } else {
            AppConfig.getCurrentVipReferCount()
        }
        // Integer percent, truncated; 2 of 5 gives 40, and 3 of 7 gives 42.
        val progress = (myReferCount * 100) / maxRefer
        Timber.i("vipPlan,progress=$progress, maxRefer=$maxRefer，myReferCount=$myReferCount")
        // View updates are switched to the main dispatcher.
        withContext(Dispatchers.Main) {
            mine.binding.run {
                lyVipPlan.visibility = View.VISIBLE
                mine.binding.progressInv.setBottomText("$myReferCount/$maxRefer")
                mine.binding.progressInv.progress = progress
            }
        }

    }
}
