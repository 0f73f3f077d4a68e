/*
 * Two providers build stores the same way: a ProtoSerializer from the message's default instance
 * and parseFrom, a fresh io-dispatcher scope, and a file factory of their own.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.BadgeSettings
import app.data.ChatRoomEntry
import androidx.datastore.core.DataStoreFactory
import serializers.ProtoSerializer

/**
 * The chat rooms cache (chatRooms.pb) that ChatRoomRepository reads and writes.
 */
object ChatRoomsStoreProvider {
    /**
     * Each call creates a new store and scope; DataStore permits one active store per file, so
     * this runs once per process.
     */
    fun provideStore(module: DataModule, context: Context): Cache<ChatRoomEntry> =
        DataStoreFactory.create(
            serializer = ProtoSerializer(ChatRoomEntry.getDefaultInstance(), ChatRoomEntry::parseFrom),
            scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement()),
            produceFile = ChatRoomsFileFactory(context)
        )
}

/**
 * The bottom bar's badge flags (bottomNavigationBarBadge.pb) behind BadgeRepository.
 */
object BadgeStoreProvider {
    /**
     * Same pattern as above, for a different message and file.
     */
    fun provideStore(module: DataModule, context: Context): Cache<BadgeSettings> =
        DataStoreFactory.create(
            serializer = ProtoSerializer(BadgeSettings.getDefaultInstance(), BadgeSettings::parseFrom),
            scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement()),
            produceFile = BadgeFileFactory(context)
        )
}
