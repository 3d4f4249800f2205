/*
 * Reads a JSON array of module entries from a raw resource into a shared map keyed by id. Each
 * DynamicModule looks up its own entry there once, when it is constructed.
 */
package unnamed

import com.google.gson.Gson
import movie.free.hd.asia.R

/** A source described by the app's table of dynamic modules (res/raw/dynamic_modules). */
class DynamicModule(id: Long) : BaseModule(id) {
    /**
     * This is read only at construction, so a module built before loadModules runs, or with an id
     * missing from the table, keeps null.
     */
    val info: DynamicModuleInfo? = moduleInfos[id]

    companion object {
        @JvmField
        val moduleInfos = HashMap<Long, DynamicModuleInfo>()

        fun loadModules() {
            val json = AppGlobals.context.resources.openRawResource(R.raw.dynamic_modules).reader().use { it.readText() }
            Gson().fromJson(json, Array<DynamicModuleInfo>::class.java).forEach { moduleInfos[it.id] = it }
        }
    }
}

data class DynamicModuleInfo(val id: Long = 0, val name: String = "")
