package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services on the current server, with the app's interceptors.
 */
object ApiConfig {
    @JvmField
    var interceptors: List<Interceptor> = emptyList()
    private var client: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private var builtFor: Pair<String, List<Interceptor>>? = null

    @Synchronized
    private fun retrofit(): Retrofit {
        val key = DomainModule.currentServer to interceptors
        if (builtFor != key) {
            client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
            retrofit = Retrofit.Builder().baseUrl(key.first).client(client!!)
                .addConverterFactory(GsonConverterFactory.create()).build()
            builtFor = key
        }
        return retrofit!!
    }

    fun <T> create(service: Class<T>): T = retrofit().create(service)

    /** The HTTP client of the services, for calls outside Retrofit. */
    fun client(): OkHttpClient = retrofit().callFactory() as OkHttpClient
}
