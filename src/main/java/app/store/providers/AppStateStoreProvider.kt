/*
 * Creates the singleton Cache of Swipes, which SwipesSerializer persists in the file Swipes.pb
 * under the app's context.
 */
package app.store.providers

import android.content.Context
import app.core.Cache
import app.core.AppDispatchers
import app.core.ChatRoomConverter
import app.core.ContextFiles
import app.core.ScopeRunner
import app.data.Swipes
import serializers.SwipesSerializer
import app.ui.support2.StoreFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppStateStoreProvider {

    @Provides
    @Singleton
    fun provideAppStateStore(@ApplicationContext context: Context): Cache<Swipes> {
        // The store gets its own scope on AppDispatchers.io, separate from the injected app-wide
        // scope; being @Singleton, this runs once per component.
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())

        // produceFile is passed as a lambda, so the file path is resolved only when the lambda is
        // invoked, not while this provider runs.
        return StoreFactory.create(
            serializer = SwipesSerializer.instance,
            scope = scope,
            produceFile = { ContextFiles.resolve(context, "Swipes.pb") }
        )
    }

}
