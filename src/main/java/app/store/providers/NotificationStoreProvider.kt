/*
 * Builds the DataStore for the MatchState message, with MatchStateSerializer as its codec, an
 * IO-based scope and the matched-users file factory.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.MatchState
import androidx.datastore.core.DataStoreFactory
import serializers.MatchStateSerializer

/**
 * The matched users cache (matchedUsers.pb), read by the unmatch use case.
 */
object NotificationStoreProvider {
    /**
     * Build this once and share it, because DataStore refuses a second active store on the same
     * file.
     */
    fun provideStore(module: DataModule, context: Context): Cache<MatchState> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = MatchStateSerializer.instance,
            scope = scope,
            produceFile = MatchedUsersFileFactory(context)
        )
    }
}
