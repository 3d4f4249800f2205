package unnamed

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Channel and tag videos, and the followed channels, on the app's server.
 */
object VideoRepository {
    class FollowState(val followed: Boolean = false)

    interface Service {
        @GET("video/channel")
        suspend fun channelVideos(@Query("channel") channel: String?, @Query("page") page: Int): List<Video>

        @GET("video/tag")
        suspend fun tagVideos(@Query("tag") tag: String?, @Query("page") page: Int): List<Video>

        @GET("video/follow")
        suspend fun followState(@Query("channel") channel: String?): FollowState

        @POST("video/follow")
        suspend fun toggleFollow(@Query("channel") channel: String?): FollowState

        @GET("recommendations")
        suspend fun recommendations(): List<Video>

        @GET("collections")
        suspend fun collections(): List<Collection>
    }

    /** A collection of videos: the videos with this tag. */
    data class Collection(val title: String = "", val count: Int = 0)

    val service: Service get() = ApiConfig.create(Service::class.java)
}
