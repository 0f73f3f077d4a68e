/*
 * Builds the DataStore that holds the Preferences message from the developer options file. It uses
 * PreferencesSerializer as its codec and does its work in a scope on the IO dispatcher.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.Preferences
import androidx.datastore.core.DataStoreFactory
import serializers.PreferencesSerializer

/**
 * The developer options (devOption.pb): the developer sign-in switch DevAuthState reads.
 */
object MapStoreProvider {
    /**
     * Every call opens a new store and scope. Keep one per process, since DataStore throws when
     * two stores are active on the same file.
     */
    fun provideStore(module: DataModule, context: Context): Cache<Preferences> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = PreferencesSerializer.instance,
            scope = scope,
            produceFile = DevOptionFileFactory(context)
        )
    }
}
