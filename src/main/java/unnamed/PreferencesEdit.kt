/*
 * Copies the current preferences into a mutable copy, runs the transform on it and stores the
 * result through updateData, which returns the stored preferences.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return this.updateData { currentPreferences ->
        val mutablePreferences = currentPreferences.toMutablePreferences()
        transform(mutablePreferences)
        mutablePreferences
    }
}
