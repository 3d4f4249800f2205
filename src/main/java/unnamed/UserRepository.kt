package unnamed

import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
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
    }

    private val service: Service get() = ApiConfig.create(Service::class.java)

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
        result.data?.let { AppConfig.setAppUser(it) }
        return result
    }

    fun uploadAvatar(file: File, callback: Callback) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType())).build()
        val request = Request.Builder().url(DomainModule.currentServer + "user/avatar").post(body).build()
        ApiConfig.client().newCall(request).enqueue(callback)
    }
}
