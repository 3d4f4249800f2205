package unnamed

/** The app's messages; seeing them reads them all. */
class MessageFragment : ListPageFragment<SysMessage>() {
    override suspend fun load(): List<SysMessage> = FavoriteStore.getMessages().also { FavoriteStore.readAllMessages() }

    override fun title(item: SysMessage) = item.title

    override fun info(item: SysMessage) = item.content
}
