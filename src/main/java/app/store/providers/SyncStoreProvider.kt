package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.SwipeCardQueue
import androidx.datastore.core.DataStoreFactory
import serializers.SwipeCardQueueSerializer

/**
 * The swipe-card queue (swipeCardQueue.pb): the home deck's loaded cards not swiped yet, served
 * before the network.
 */
object SyncStoreProvider {
    fun provideStore(module: DataModule, context: Context): Cache<SwipeCardQueue> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = SwipeCardQueueSerializer.instance,
            scope = scope,
            produceFile = SwipeCardQueueFileFactory(context)
        )
    }
}
