/*
 * Looks up the video source module that belongs to a numeric id.
 */
package unnamed

interface AppModuleProvider {
    fun getModule(id: Long): BaseModule
}
