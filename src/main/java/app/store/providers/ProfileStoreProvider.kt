/*
 * Builds the DataStore for the Subscription message, with SubscriptionSerializer as its codec, an
 * IO-based scope and the subscription file factory.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ScopeRunner
import app.data.Subscription
import androidx.datastore.core.DataStoreFactory
import serializers.SubscriptionSerializer

/**
 * The subscription cache (subscription.pb), filled only by the subscription sync and the purchase path.
 */
object ProfileStoreProvider {
    /**
     * A new store and scope come from each call. Only one store may be active per file, so keep a
     * single instance.
     */
    fun provideStore(module: DataModule, context: Context): Cache<Subscription> {
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())
        return DataStoreFactory.create(
            serializer = SubscriptionSerializer.instance,
            scope = scope,
            produceFile = SubscriptionFileFactory(context)
        )
    }
}
