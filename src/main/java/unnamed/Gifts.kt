package unnamed

/**
 * A gift: coins, or VIP days when giftType is 1. getType 0 is got at once; 2 and 1 need an ad
 * first (2 on the main button, 1 on the second).
 */
data class GiftConfig(val id: String = "", val giftType: Int? = null, val gift: Number = 0, val getType: Number = 0)

/** A gift of the week, under its title. */
data class WeekGift(val title: String = "", val config: GiftConfig = GiftConfig())

/** The ways to earn coins on this device, with its coins, today's sign-in and the gifts it got. */
data class GiftCenter(
    val coins: Int = 0, val signCoins: Int = 0, val signedToday: Boolean = false, val adsPerDay: Int = 0,
    val week: List<WeekGift> = emptyList(), val lucky: GiftConfig = GiftConfig(),
    val electricity: GiftConfig = GiftConfig(), val claimed: List<String> = emptyList()
)

/** A gift popup's button: 0 gets the gift at once, 1 and 2 after an ad. */
fun interface GiftCallback {
    fun onGet(type: Int)
}
