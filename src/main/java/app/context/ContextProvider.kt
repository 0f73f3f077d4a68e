package app.context

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

object ContextProvider {
    // The application context the singleton component was built with.
    fun provideContext(component: ApplicationContextModule): Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(component)
}
