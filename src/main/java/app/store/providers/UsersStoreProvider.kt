/*
 * Creates the singleton Cache of UserProfile, which UserSerializer persists in users.pb under the
 * app's context.
 */
package app.store.providers

import android.content.Context
import app.core.AppDispatchers
import app.core.Cache
import app.core.ChatRoomConverter
import app.core.ContextFiles
import app.core.ScopeRunner
import app.data.UserProfile
import serializers.UserSerializer
import app.ui.support2.StoreFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UsersStoreProvider {

    @Provides
    @Singleton
    fun provideUsersStore(@ApplicationContext context: Context): Cache<UserProfile> {
        // A dedicated scope on AppDispatchers.io serves this store alone, separate from the
        // injected app-wide scope; @Singleton means it is created once.
        val scope = ScopeRunner.create(AppDispatchers.io + ChatRoomConverter.defaultElement())

        // The file comes from a lambda, so it is resolved only when the lambda is invoked, not
        // while this provider runs.
        return StoreFactory.create(
            serializer = UserSerializer.instance,
            scope = scope,
            produceFile = { ContextFiles.resolve(context, "users.pb") }
        )
    }

}
