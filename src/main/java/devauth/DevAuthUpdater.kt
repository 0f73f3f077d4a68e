package devauth

import androidx.datastore.core.DataStore
import app.data.Preferences
import app.profile.update.SetDevAuthEnabledAction

/**
 * Writes the developer sign-in switch to the preferences store.
 */
class DevAuthUpdater(private val dataStore: DataStore<Preferences>) {
    suspend operator fun invoke(enabled: Boolean) = setDevAuth(enabled)

    suspend fun setDevAuth(enabled: Boolean) {
        dataStore.updateData { SetDevAuthEnabledAction(enabled)(it) }
    }
}
