/*
 * Loads stored search preferences into a UserFilter, replacing out-of-range values with defaults.
 */
package app.discovery

import app.datastore.DataStoreProtoRepository
import app.model.UserFilter
import app.datastore.load
import app.datastore.preferences
import app.datastore.minAge
import app.datastore.maxAge
import app.datastore.distance

class PreferenceLoader(
    private val dataStoreProtoRepository: DataStoreProtoRepository
) {
    suspend fun loadSearchPreferences(): UserFilter {
        val prefs = dataStoreProtoRepository.load()
        // Ages under 18 fall back to 18 for the minimum but 30 for the maximum, and toInt
        // truncates, so 24.9 becomes 24.
        val minAge = if (prefs.preferences.minAge >= 18f) prefs.preferences.minAge else 18f
        val maxAge = if (prefs.preferences.maxAge >= 18f) prefs.preferences.maxAge else 30f
        // A zero or negative distance becomes 50.
        val distance = if (prefs.preferences.distance > 0) prefs.preferences.distance else 50
        return UserFilter(minAge.toInt(), maxAge.toInt(), distance)
    }
}
