/*
 * Builds the Account2 store from a serializer, a scope and a file factory.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.Account2
import androidx.datastore.core.DataStoreFactory
import serializers.Account2Serializer

/**
 * The app state cache of the signed-in user (appState.pb), read and written by AppStateWriter.
 */
object AuthStoreProvider {
    /**
     * Each call makes a new store, and DataStore allows one active instance per file, so this
     * should run once per process.
     */
    fun provideStore(module: DataModule, context: Context): Cache<Account2> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = Account2Serializer.instance,
            scope = scope,
            produceFile = AppStateFileFactory(context)
        )
    }
}
