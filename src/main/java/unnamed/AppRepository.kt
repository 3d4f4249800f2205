package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's content on its server: notices, groups, messages, sites, its configuration, and the
 * feedback and ratings users send.
 */
object AppRepository {
    data class Notice(val title: String = "", val content: String = "", val time: Long = 0)
    data class Group(val name: String = "", val members: Int = 0, val url: String = "")
    data class Feedback(val text: String = "", val type: Int = 0, val time: Long = 0)
    data class Rating(val rate: Float = 0f, val text: String = "", val time: Long = 0)
    data class Event(val id: Int = 0, val name: String = "")

    interface Service {
        @GET("notices")
        suspend fun notices(): List<Notice>

        @GET("groups")
        suspend fun groups(@Query("name") name: String?): List<Group>

        @GET("feedback")
        suspend fun feedback(): List<Feedback>

        @GET("ratings")
        suspend fun ratings(@Query("all") all: Int): List<Rating>

        @POST("ratings")
        suspend fun rate(@Body rating: Rating): UserRepository.ApiResult<Rating>

        @POST("stats/event")
        suspend fun event(@Body event: Event): UserRepository.ApiResult<Any>

        @POST("actions")
        suspend fun uploadAction(@Body action: UserAction): UserRepository.ApiResult<UserAction>

        /** This device's sign-in access: 1 access, 2 no access, 3 rejected. */
        @GET("meta/auth")
        suspend fun metaAuth(): UserRepository.ApiResult<Int>

        @GET("config")
        suspend fun config(): Map<String, String>

        @GET("messages")
        suspend fun messages(): List<SysMessage>

        @GET("sites")
        suspend fun sites(): List<MovieSite>

        /** This device's coins. */
        @GET("coins")
        suspend fun coins(): UserRepository.ApiResult<Int>

        @GET("gifts")
        suspend fun gifts(): UserRepository.ApiResult<GiftCenter>

        /** Today's sign-in: its coins, and the new total. */
        @POST("gifts/sign")
        suspend fun sign(): UserRepository.ApiResult<CoinResponse>

        @GET("vip")
        suspend fun vip(): UserRepository.ApiResult<VipCenter>

        /** A VIP plan for the signed-in user, paid with this device's coins: its days, the coins left and the user. */
        @POST("vip/buy")
        suspend fun buyVip(@Query("id") id: String, @Body user: UserRepository.UserUpdate): UserRepository.ApiResult<CoinResponse>

        /** The devices this one brought in. */
        @GET("refer/count")
        suspend fun referrals(): UserRepository.ApiResult<PageResult<ReferRecord>>

        @GET("redeem/codes")
        suspend fun redeemCodes(): UserRepository.ApiResult<List<RedeemCode>>

        /** A gift, once: its coins and the new total, or its VIP days and the signed-in user. */
        @POST("gifts/claim")
        suspend fun claim(@Query("id") id: String, @Body user: UserRepository.UserUpdate): UserRepository.ApiResult<CoinResponse>
    }

    val service: Service get() = ApiConfig.create(Service::class.java)
}
