/*
 * Wipes the stored account record back to defaults, then logs the reset.
 */
package app.profile.update

import app.data.Account2
import androidx.datastore.core.DataStore
import timber.log.Timber

/** Clears cached app state. */
suspend fun DataStore<Account2>.clearAppState() {
    // updateData swaps in the cleared record atomically.
    updateData { state ->
        state.toBuilder().apply {
            clear()
        }.build()
    }
    Timber.d("Cache cleared: AppState")
}
