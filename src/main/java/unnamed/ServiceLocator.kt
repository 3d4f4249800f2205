/*
 * One shared instance of each repository, exposed to Java as static fields.
 */
package unnamed

/**
 * The app's repositories.
 */
object ServiceLocator {
    @JvmField
    val imdbRepository = ImdbRepository()

    @JvmField
    val movieRepository = MovieRepository()
}
