package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import okhttp3.Callback
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody
import retrofit2.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.POST
import java.io.File

/**
 * The user's account on the app's server. Calls for the signed-in user carry its stored user name
 * and password.
 */
object UserRepository {
    /** The server's answer: code 0 with data, or an error code with a message. */
    class ApiResult<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

    class UserUpdate(
        val username: String?, val password: String?, val newPassword: String? = null,
        val realname: String? = null, val avatar: String? = null
    )

    interface Service {
        @POST("user/login")
        suspend fun login(@Body request: LoginRequest): ApiResult<AppUser>

        @POST("user/password")
        suspend fun changePassword(@Body request: UserUpdate): ApiResult<Any>

        @POST("user/profile")
        suspend fun updateProfile(@Body request: UserUpdate): ApiResult<AppUser>

        @POST("user/coins")
        suspend fun coinLog(@Body request: UserUpdate): ApiResult<List<CoinRecord>>

        @POST("user/movies")
        suspend fun movies(@Body request: UserUpdate): ApiResult<List<MovieItem>>

        @POST("feedback")
        fun submitFeedback(@Body feedback: AppRepository.Feedback): Call<ResponseBody>

        @GET("refer/count")
        fun referCount(): Call<ResponseBody>

        @GET("refer/code")
        fun referCode(): Call<ResponseBody>

        @POST("user/info")
        fun userInfo(@Body request: UserUpdate): Call<ResponseBody>

        @POST("share/coin")
        fun shareCoin(): Call<ResponseBody>

        /** A redeem code's coins (901: used, 902: no such code). */
        @POST("redeem")
        fun redeem(@Query("code") code: String): Call<ResponseBody>

        /** An account's open count, by an id card number or another device's id. */
        @POST("device/sync")
        fun deviceSyncById(@Query("id") id: String): Call<ResponseBody>
    }

    /** Calls whose body is sealed with the app's public key. */
    interface RsaService {
        @POST("device/add")
        fun deviceAdd(@Body body: RsaRequestBody): Call<ResponseBody>
    }

    val mAppRsaService: RsaService get() = ApiConfig.create(RsaService::class.java)

    val instance get() = this

    /** A change of the user's coins. */
    data class CoinRecord(val title: String = "", val value: Int = 0, val time: Long = 0)

    val service: Service get() = ApiConfig.create(Service::class.java)

    suspend fun login(request: LoginRequest): ApiResult<AppUser> = service.login(request)

    /** Sets a new password; the stored one follows when the server accepts it. */
    suspend fun changePassword(password: String): Boolean {
        val result = service.changePassword(UserUpdate(AppConfig.getUserName(), AppConfig.getPasswd(), password))
        if (result.code == 0) {
            AppConfig.saveLogin(AppConfig.getAppUser()!!, AppConfig.getUserName()!!, password, AppConfig.getPhoneAreaEntity())
        }
        return result.code == 0
    }

    /** Saves the nickname or avatar given; the stored user follows the server's answer. */
    suspend fun updateProfile(realname: String? = null, avatar: String? = null): ApiResult<AppUser> {
        val result = service.updateProfile(UserUpdate(AppConfig.getUserName(), AppConfig.getPasswd(), realname = realname, avatar = avatar))
        result.data?.let {
            AppConfig.setAppUser(it)
            EventBus.getDefault().post(UserUpdateEvent())
        }
        return result
    }

    fun signedIn() = UserUpdate(AppConfig.getUserName(), AppConfig.getPasswd())

    /** The signed-in user's coin records (none when no one is signed in). */
    suspend fun coinLog(): List<CoinRecord> = if (AppConfig.isLogined) service.coinLog(signedIn()).data.orEmpty() else emptyList()

    /** The movies of the signed-in user (none when no one is signed in). */
    suspend fun movies(): List<MovieItem> = if (AppConfig.isLogined) service.movies(signedIn()).data.orEmpty() else emptyList()

    /** Sends feedback of the type (the form's choice) while the owner lives. */
    fun submitFeedback(text: String, type: Int, owner: LifecycleOwner, callback: CoinCallback<Any?>) {
        NetworkUtils.enqueue(owner, service.submitFeedback(AppRepository.Feedback(text, type)), callback)
    }

    /** The number of devices this one brought in. */
    fun getReferCount(owner: LifecycleOwner, callback: CoinCallback<Any?>) = NetworkUtils.enqueue(owner, service.referCount(), callback)

    fun fetchReferCode(owner: LifecycleOwner, callback: CoinCallback<Any?>) = NetworkUtils.enqueue(owner, service.referCode(), callback)

    fun getUserInfo(owner: LifecycleOwner, callback: CoinCallback<Any?>) = NetworkUtils.enqueue(owner, service.userInfo(signedIn()), callback)

    /** Restores the coins of the account with this id card number. */
    fun submitIdCard(idCard: String, owner: LifecycleOwner, callback: CoinCallback<Any?>) =
        NetworkUtils.enqueue(owner, service.deviceSyncById(idCard), callback)

    fun redeem(code: String, owner: LifecycleOwner, callback: CoinCallback<*>) = NetworkUtils.enqueue(owner, service.redeem(code), callback)

    /** The coins this device earns for a share. */
    fun <T> getShareCoin(callback: CoinCallback<T>) = NetworkUtils.enqueue(ProcessLifecycleOwner.get(), service.shareCoin(), callback)

    fun uploadAvatar(file: File, callback: Callback) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType())).build()
        val request = Request.Builder().url(DomainModule.currentServer + "user/avatar").post(body).build()
        ApiConfig.client().newCall(request).enqueue(callback)
    }
}
