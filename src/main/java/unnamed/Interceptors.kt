package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the device, app and language with every call to the server. */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("device-id", DeviceUtils.getUniqueDeviceId())
            .header("pid", AppConfig.getMNewPid())
            .header("lang", java.util.Locale.getDefault().language)
            .build()
    )
}

/** Sends the app's analytics token with every call to the server. */
class MetaAuthInterceptor(val context: Context, private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("meta-token", token).build())
}
