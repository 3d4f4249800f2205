package unnamed

/**
 * A video source of the app, by id. The Application builds each one once and prepares it with its
 * descriptor.
 */
abstract class BaseModule(val id: Long) {
    var descriptor: ModuleDescriptor? = null
    var initialized = false

    open fun init() {
        initialized = true
    }
}
