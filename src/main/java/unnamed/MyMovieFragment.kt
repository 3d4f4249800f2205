package unnamed

/** The movies of the signed-in user. */
class MyMovieFragment : ListPageFragment<MovieItem>() {
    override suspend fun load() = UserRepository.movies()

    override fun title(item: MovieItem) = item.title

    override fun info(item: MovieItem) = item.year
}
