package unnamed

import movie.free.hd.asia.R

/** The app's user groups, by the "groupName" argument when there is one; one opens its link. */
class GroupFragment : ListPageFragment<AppRepository.Group>() {
    override suspend fun load() = AppRepository.service.groups(arguments?.getSerializable("groupName") as String?)

    override fun title(item: AppRepository.Group) = item.name

    override fun info(item: AppRepository.Group) = getString(R.string.members, item.members)

    override fun onItemClick(item: AppRepository.Group) = LinkUtils.openUrl(requireContext(), item.url)

    companion object {
        @JvmField
        val companion = this
    }
}
