package unnamed

import movie.free.hd.asia.R

/** The suggestions users have sent. */
class SuggestionsFragment : ListPageFragment<AppRepository.Rating>() {
    override suspend fun load() = AppRepository.service.ratings(1)

    override fun title(item: AppRepository.Rating) = item.text

    override fun info(item: AppRepository.Rating) = getString(R.string.stars, item.rate)
}
