/*
 * A property delegate that reads and writes one key of the "app_config" shared preferences. It
 * picks the typed getter by the runtime type of the default, and the typed putter by the type of
 * the value written. Anything that is not Boolean, Int, Long or Float is stored as a String.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A setting kept in the app's shared preferences under the key, with its default. */
internal class Pref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
    /**
     * The preferences are fetched again on every access, so AppGlobals.context must be set before
     * the first read.
     */
    private val prefs get() = AppGlobals.context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /**
     * A null default falls through to the string branch, so a String? setting reads as null while
     * its key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    /**
     * The inner apply is Kotlin's scope function. The outer apply() commits the edit
     * asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
