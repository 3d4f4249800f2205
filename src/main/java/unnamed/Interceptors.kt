package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okio.buffer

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

/** Hands the update page the progress of its APK's download as the body is read. */
class DownloadInterceptor(private val url: String, private val fragment: UpConfigFragment) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val source = object : okio.ForwardingSource(body.source()) {
            var read = 0L

            override fun read(sink: okio.Buffer, byteCount: Long): Long = super.read(sink, byteCount).also {
                if (it > 0) read += it
                val total = body.contentLength()
                fragment.activity?.runOnUiThread { fragment.onProgress(read, total) }
            }
        }.buffer()
        return response.newBuilder().body(object : okhttp3.ResponseBody() {
            override fun contentType() = body.contentType()
            override fun contentLength() = body.contentLength()
            override fun source() = source
        }).build()
    }
}
