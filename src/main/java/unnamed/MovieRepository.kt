package unnamed

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's movie lists ("upcoming", "popular", "top_rated"), page by page from 1.
 */
class MovieRepository {
    interface Service {
        @GET("movies/{list}")
        suspend fun page(@Path("list") list: String, @Query("page") page: Int): MovieListResponse
    }

    suspend fun page(list: String, page: Int): MovieListResponse = ApiConfig.create(Service::class.java).page(list, page)
}

/** A page of a movie list. */
data class MovieListResponse(val page: Int = 1, val results: List<MovieItem> = emptyList())

/** Body of a movie list's flow: emits the server's page of the list. */
open class MoviePageFetch(private val repository: MovieRepository, private val page: Int, private val list: String) :
    suspend (FlowCollector<MovieListResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MovieListResponse>) {
        collector.emit(repository.page(list, page))
    }
}

class UpcomingPageFetch(repository: MovieRepository, page: Int) : MoviePageFetch(repository, page, "upcoming")
class PopularPageFetch(repository: MovieRepository, page: Int) : MoviePageFetch(repository, page, "popular")
class TopRatedPageFetch(repository: MovieRepository, page: Int) : MoviePageFetch(repository, page, "top_rated")
