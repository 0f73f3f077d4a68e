package app.store.providers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object SharedModules {
    // The dispatcher the view models run their repository work on.
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
