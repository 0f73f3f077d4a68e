/*
 * Builds the two proto DataStores for blocked users and interest categories. Each provider joins a
 * serializer for its message type, a coroutine scope built on the IO dispatcher and a file factory
 * bound to the context, then hands them to DataStoreFactory. The store opens its file lazily, on
 * its first read or write.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.BlockList
import app.data.InterestList
import androidx.datastore.core.DataStoreFactory
import serializers.ProtoSerializer

/**
 * The blocked users cache (blocklist.pb), read by the privacy repository.
 */
object BlocklistStoreProvider {
    /**
     * Each call builds a new store and a new scope. DataStore allows only one active instance per
     * file in a process, so call this once and keep the result.
     */
    fun provideStore(module: DataModule, context: Context): Cache<BlockList> {
        // The store runs its reads and writes in this scope. Cancelling the scope ends the store.
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = ProtoSerializer(BlockList.getDefaultInstance(), BlockList::parseFrom),
            scope = scope,
            produceFile = BlocklistFileFactory(context)
        )
    }
}

/**
 * The interest categories kept on the device (interests.pb).
 */
object InterestsStoreProvider {
    /**
     * Same rule as the blocklist: one live store per file, so build it once.
     */
    fun provideStore(module: DataModule, context: Context): Cache<InterestList> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = ProtoSerializer(InterestList.getDefaultInstance(), InterestList::parseFrom),
            scope = scope,
            produceFile = InterestsFileFactory(context)
        )
    }
}
