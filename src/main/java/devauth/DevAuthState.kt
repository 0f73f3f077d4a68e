package devauth

import androidx.datastore.core.DataStore
import app.data.Preferences
import app.profile.update.BooleanFlow
import kotlinx.coroutines.flow.Flow

/**
 * Reads the developer sign-in switch (skips email and phone verification) from the preferences store.
 */
class DevAuthState(private val dataStore: DataStore<Preferences>) {
    operator fun invoke(): Flow<Boolean> = observeDevAuthEnabled()

    fun observeDevAuthEnabled(): Flow<Boolean> = BooleanFlow(dataStore.data)
}
