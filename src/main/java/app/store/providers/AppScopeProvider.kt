/*
 * Supplies the app-wide CoroutineScope as a singleton, built by ScopeRunner.create from the
 * dispatcher qualified @Default.
 */
package app.store.providers

import app.core.ChatRoomConverter
import app.core.ScopeRunner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppScopeProvider {

    @Provides
    @Singleton
    fun provideAppScope(@Default defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        // + merges the element from ChatRoomConverter.defaultElement() and the dispatcher into one
        // CoroutineContext; an element with the same key on the right replaces the left one.
        return ScopeRunner.create(ChatRoomConverter.defaultElement() + defaultDispatcher)
    }

}
