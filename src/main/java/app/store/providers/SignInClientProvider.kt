package app.store.providers

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds a singleton SignInClient from the Identity API, created with the application context.
 * BeginSignInRequest values such as the ones built in this package are passed to it.
 */
@Module
@InstallIn(SingletonComponent::class)
object SignInClientProvider {

    @Provides
    @Singleton
    fun provideSignInClient(@ApplicationContext context: Context): SignInClient {
        return Identity.getSignInClient(context)
    }

}
