package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * A video source of the app, by id. The Application builds each one once and prepares it with its
 * descriptor. Its videos, their medias and events come from the app's server.
 */
abstract class BaseModule(val id: Long) {
    var descriptor: ModuleDescriptor? = null
    var initialized = false

    open fun init() {
        initialized = true
    }

    /** The source's videos whose titles hold the text, a page at a time. */
    open fun search(page: Int, text: String): Flow<Video> =
        flow { emitAll(VideoSourceRepository.service.search(id, text, page).asFlow()) }

    /** The video with its medias (episodes or streams). */
    open fun loadDetail(video: Video, extra: Any?): Flow<Video> = flow {
        val detail = VideoSourceRepository.service.detail(id, video.id)
        detail.medias = detail.medias?.map { mediaOf(it) }
        detail.lines = detail.lines?.map { line -> line.copy(medias = line.medias.map { mediaOf(it) }) }
        emit(detail)
    }

    /** The events of an item (a sport's matches), a page at a time. */
    open fun fetchEvents(page: Int, item: Video): Flow<Video> =
        flow { emitAll(VideoSourceRepository.service.events(id, item.id, page).asFlow()) }

    /** The playable media of a media entry; a source whose entries are web pages finds it in the page. */
    open suspend fun mediaOf(media: Media): Media = media
}
