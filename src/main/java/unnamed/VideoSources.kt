package unnamed

import kotlinx.coroutines.flow.first
import retrofit2.http.GET
import retrofit2.http.Query

/** How a video streams: a movie or episode, a live TV channel or a live sport. */
enum class VideoType { MOVIE, LIVE_TV, LIVE_SPORT }

/** The video sources' calls on the app's server. */
object VideoSourceRepository {
    interface Service {
        @GET("source/search")
        suspend fun search(@Query("source") source: Long, @Query("q") text: String, @Query("page") page: Int): List<Video>

        @GET("source/detail")
        suspend fun detail(@Query("source") source: Long, @Query("id") id: String?): Video

        @GET("source/events")
        suspend fun events(@Query("source") source: Long, @Query("id") id: String?, @Query("page") page: Int): List<Video>

        @GET("source/webmedia")
        suspend fun webMedia(@Query("page") page: String?): Media
    }

    @JvmStatic
    val service: Service get() = ApiConfig.create(Service::class.java)

    /** The video with its medias and title, from its source. */
    suspend fun fetchVideo(source: BaseModule, video: Video): Video = source.loadDetail(video, null).first()
}
