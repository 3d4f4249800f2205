/*
 * Searches movie titles on the server by query and page, through a Retrofit service built by
 * ApiConfig.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Movie titles searched on the app's server.
 */
class ImdbRepository {
    interface Service {
        @GET("imdb/search")
        suspend fun search(@Query("q") query: String, @Query("page") page: Int): SearchResponse
    }

    /**
     * Callers that omit the page get page 1.
     */
    suspend fun search(query: String, page: Int = 1): SearchResponse =
        ApiConfig.create(Service::class.java).search(query, page)
}
