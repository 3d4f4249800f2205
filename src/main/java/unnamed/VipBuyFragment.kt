package unnamed

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import ggg.dd.databinding.FragmentVipBuyBinding
import ggg.dd.databinding.ListReferBinding
import ggg.dd.databinding.ListVipBuyBinding
import ggg.dd.databinding.ListVipLogBinding
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import java.util.Date

/**
 * The VIP page (type 25): this device's coins, a redeem code for more, the VIP plans bought with
 * them, the VIP log and the devices this one brought in. Only the server's answer grants VIP.
 */
class VipBuyFragment : BaseBindingFragment<FragmentVipBuyBinding>() {
    var center: VipCenter? = null
        private set

    override fun onInitialized() {
        binding.btnGetCode.isEnabled = false
        binding.edtCode.doAfterTextChanged { binding.btnGetCode.isEnabled = !it.isNullOrBlank() }
        binding.btnGetCode.setOnClickListener {
            val code = binding.edtCode.text.toString()
            showLoading()
            UserRepository.redeem(code, this, RedeemCallback(this, code))
        }
    }

    override fun reload() {
        lifecycleScope.launch {
            val loaded = runCatching { AppRepository.service.vip().data }.getOrNull() ?: return@launch ToastUtils.show(R.string.net_error)
            center = loaded
            AppConfig.setCoin(loaded.coins)
            binding.coinTv.text = loaded.coins.toString()
            binding.vipPlans.removeAllViews()
            loaded.plans.forEach { plan ->
                ListVipBuyBinding.inflate(layoutInflater, binding.vipPlans, true).apply {
                    title.text = getString(R.string.vip_days, plan.days)
                    value.text = "${plan.coins} ${getString(R.string.coin)}"
                    root.setOnClickListener { buy(plan) }
                }
            }
            binding.vipLog.removeAllViews()
            loaded.log.forEach { entry ->
                ListVipLogBinding.inflate(layoutInflater, binding.vipLog, true).apply {
                    ivCoins.setImageResource(R.drawable.cu)
                    title.text = entry.title
                    value.text = if (entry.value > 0) "+${entry.value}" else entry.value.toString()
                    time.text = DateUtil.getDateFormat().format(Date(entry.time))
                }
            }
            val referrals = runCatching { AppRepository.service.referrals().data?.list }.getOrNull().orEmpty()
            binding.vipReferrals.removeAllViews()
            referrals.forEach { record ->
                ListReferBinding.inflate(layoutInflater, binding.vipReferrals, true).apply {
                    title.text = record.deviceId
                    value.text = record.time
                }
            }
        }
    }

    /** Buys the plan with this device's coins; the server extends the signed-in user's VIP time. */
    private fun buy(plan: VipPlan) = lifecycleScope.launch {
        val result = runCatching { AppRepository.service.buyVip(plan.id, UserRepository.signedIn()) }.getOrNull()
        val answer = result?.data ?: return@launch ToastUtils.show(result?.msg ?: getString(R.string.net_error))
        answer.user?.let { AppConfig.setAppUser(it) }
        ToastUtils.show(getString(R.string.vip_expire) + " " + DateUtil.getDateFormat().format(Date(AppConfig.getVipTime() * 1000)))
        reload()
    }

    /** The coins count up from the old value to the new one. */
    fun updateCoinCount(old: String, new: String) {
        AppConfig.setCoin(new.toInt())
        binding.coinTv.fromNumber = old.toFloat()
        binding.coinTv.toNumber = new.toFloat()
        binding.coinTv.reset()
        binding.coinTv.start()
    }

    /** After a code is redeemed, the page loads again (the coins, the log). */
    fun refreshAfterRedeem() = reload()
}
