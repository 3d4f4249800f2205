package unnamed

/** A VIP plan: its days for its coins. */
data class VipPlan(val id: String = "", val days: Int = 0, val coins: Int = 0)

/** A change of this device's coins on the VIP page: a plan bought, a code redeemed. */
data class VipLog(val title: String = "", val value: Int = 0, val time: Long = 0)

/** This device's coins, the VIP plans and its VIP log. */
data class VipCenter(val coins: Int = 0, val plans: List<VipPlan> = emptyList(), val log: List<VipLog> = emptyList())

/** A redeem code of this device: status 0 when used, with the day it was given. */
data class RedeemCode(val code: String = "", val status: Int? = null, val createTime: String = "")
