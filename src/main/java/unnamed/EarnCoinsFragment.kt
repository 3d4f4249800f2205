/*
 * Loads the gift centre from the server in the fragment's lifecycle scope, keeps it in center,
 * copies the coins and sign state into AppConfig, and then builds the page's rows from it. Every
 * claim or sign-in goes through got. That method shows the reward popup or the refusal toast, and
 * on success calls load again, so the page is always redrawn from the server's answer rather than
 * patched locally. show needs the view, so load must only run once the view exists.
 */
package unnamed

import af.widget.gift.AppSignPopup
import af.widget.gift.CoinsGotPopup
import af.widget.gift.ElectricityPopup
import af.widget.gift.GiftGetPopup
import af.widget.gift.LuckyCoinPopup
import af.widget.gift.WatchAdsPopup
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.popup.NoDoubleClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import ggg.dd.databinding.ItemButtonsBinding
import ggg.dd.databinding.ItemDayBinding
import ggg.dd.databinding.ItemVideoGiftBinding
import ggg.dd.databinding.ItemWeekGiftBinding
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import java.util.Date

/**
 * Earn coins (type 22): the coins of this device and the ways to earn more, from the server's gift
 * configuration: today's sign-in (its popup opens at once when the page opens with "sign"), the
 * week's gifts, ads, the lucky coin and the electricity gift.
 */
class EarnCoinsFragment : Fragment(R.layout.fragment_earn_coins) {
    /**
     * Holds the last gift centre loaded. It is null until the first load succeeds, and a later
     * failed load leaves it as it was.
     */
    var center: GiftCenter? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // load does not wait before showSign runs, so with the sign flag the sign-in popup can
        // open before the gift centre arrives.
        load()
        // requireArguments throws when the fragment has no arguments; newInstance always supplies
        // the flag.
        if (requireArguments().getBoolean("sign")) showSign()
    }

    /** Loads the gift centre and shows it. */
    fun load() = lifecycleScope.launch {
        // A thrown call and a null data both end here with the network error toast, leaving
        // center, the coins and the views unchanged.
        val loaded = runCatching { AppRepository.service.gifts().data }.getOrNull() ?: return@launch ToastUtils.show(R.string.net_error)
        center = loaded
        AppConfig.setCoin(loaded.coins)
        // The sign day is set to today's formatted date only when the server reports today as
        // signed; otherwise the stored day is left alone.
        if (loaded.signedToday) AppConfig.signDay = DateUtil.getDateFormat().format(Date())
        show(loaded)
    }

    private fun show(center: GiftCenter) {
        // This runs after the network call resumes, and requireView throws if the view no longer
        // exists by then.
        val view = requireView()
        view.findViewById<TextView>(R.id.earn_coins_total).text = "${center.coins} ${getString(R.string.coin)}"
        ItemDayBinding.bind(view.findViewById(R.id.earn_sign)).apply {
            tvWeek.text = android.text.format.DateFormat.format("EEEE", Date())
            tvDay.text = if (center.signedToday) getString(R.string.signed_today) else getString(R.string.sign_today, center.signCoins)
            root.setOnClickListener { showSign() }
        }
        val week = view.findViewById<ViewGroup>(R.id.earn_week_gifts)
        // load can run many times, and each pass inflates one row per weekly gift, so the old rows
        // are removed first.
        week.removeAllViews()
        center.week.forEach { gift ->
            ItemWeekGiftBinding.inflate(layoutInflater, week, true).apply {
                // A gift counts as claimed when its config id is in center.claimed. A claimed
                // gift's badge fades to 0.4 alpha and its button is disabled.
                val got = gift.config.id in center.claimed
                tvAction.text = gift.title + getString(R.string.gift)
                tvGift.text = reward(gift.config)
                badge.setImageResource(if (gift.config.giftType == 1) R.drawable.jg else R.drawable.cu)
                badge.alpha = if (got) 0.4f else 1f
                btn.text = getString(if (got) R.string.gift_got else R.string.get_gift)
                btn.isEnabled = !got
                btn.setOnClickListener {
                    // The popup reports a code: 0 claims the gift, and any other value shows the
                    // no-ad toast.
                    popup(GiftGetPopup(requireContext(), gift, gift.config, GiftCallback { if (it == 0) claim(gift.config) else noAd() }))
                }
            }
        }
        ItemVideoGiftBinding.bind(view.findViewById(R.id.earn_watch_ads)).apply {
            daysTv.text = getString(R.string.watch_ads_earn_title)
            minsTv.text = getString(R.string.watch_ads_earn_msg, center.adsPerDay.toString())
            // This callback ignores what the popup reports and always shows the no-ad toast.
            root.setOnClickListener { popup(WatchAdsPopup(requireContext(), center.adsPerDay.toString(), GiftCallback { noAd() })) }
        }
        ItemButtonsBinding.bind(view.findViewById(R.id.earn_lucky)).apply {
            itemTv.text = "${getString(R.string.lucky_coin)}: ${reward(center.lucky)}"
            // The popup claims the lucky gift of the center passed to show, not of a later load.
            root.setOnClickListener { popup(LuckyCoinPopup(requireContext(), center.lucky, NoDoubleClickListener { claim(center.lucky) })) }
        }
        ItemButtonsBinding.bind(view.findViewById(R.id.earn_electricity)).apply {
            itemTv.text = "${getString(R.string.electricity_gift)}: ${reward(center.electricity)}"
            root.setOnClickListener { popup(ElectricityPopup(requireContext(), NoDoubleClickListener { claim(center.electricity) })) }
        }
    }

    /** Coins, or VIP days for gift type 1. */
    private fun reward(gift: GiftConfig) = if (gift.giftType == 1) "${gift.gift.toLong()} ${getString(R.string.day)} ${getString(R.string.vip)}"
    else "${gift.gift.toLong()} ${getString(R.string.coin)}"

    private fun popup(popup: BasePopupView) {
        XPopup.Builder(requireContext()).asCustom(popup).show()
    }

    /** The sign-in popup; its gift signs in for today. */
    fun showSign() = popup(AppSignPopup(requireContext(), GiftCallback {
        lifecycleScope.launch {
            val result = runCatching { AppRepository.service.sign() }.getOrNull()
            if (got(result, null)) {
                // The sign day is recorded only after got has accepted the result, and got has by
                // then already started a reload.
                AppConfig.signDay = DateUtil.getDateFormat().format(Date())
            }
        }
    }))

    /** Gets the gift on the server, once. */
    private fun claim(gift: GiftConfig) = lifecycleScope.launch {
        // The gift id is sent with the signed-in flag; a thrown call becomes null, which got
        // treats as a refusal.
        got(runCatching { AppRepository.service.claim(gift.id, UserRepository.signedIn()) }.getOrNull(), reward(gift))
    }

    /** Shows what the server gave (the reward, else the coins got; the new total), or why it refused; true when it gave. */
    private fun got(result: UserRepository.ApiResult<CoinResponse>?, reward: String?): Boolean {
        // A null result (the call failed) and a null data are both refusals. The toast uses the
        // server's msg when there is one, and otherwise the network error text.
        val answer = result?.data
        if (answer == null) {
            ToastUtils.show(result?.msg ?: getString(R.string.net_error))
            return false
        }
        // The coins and the user are replaced only when the server sends them.
        answer.amount?.let { AppConfig.setCoin(it.toInt()) }
        answer.user?.let { AppConfig.setAppUser(it) }
        // Without a reward text the server's value is shown; for example a value of 50 gives "+50"
        // followed by the coin string.
        popup(CoinsGotPopup(requireContext(), "+" + (reward ?: "${answer.value} ${getString(R.string.coin)}")))
        load()
        return true
    }

    /** Without an ad to watch, nothing is given. */
    private fun noAd() = ToastUtils.show(R.string.no_ad)

    companion object {
        // The static field holds the companion object itself.
        @JvmField
        val companion = this

        // The flag is read in onViewCreated and opens the sign-in popup at once.
        fun newInstance(sign: Boolean) = EarnCoinsFragment().apply { arguments = Bundle().apply { putBoolean("sign", sign) } }
    }
}
