/*
 * Creates the GoogleSignInClient once, from the application context and the injected
 * GoogleSignInOptions, which GoogleSignInOptionsProvider provides.
 */
package app.store.providers

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GoogleSignInClientProvider {

    @Provides
    @Singleton
    fun provideGoogleSignInClient(
        @ApplicationContext context: Context,
        options: GoogleSignInOptions
    ): GoogleSignInClient {
        // The application context is used so that the long-lived singleton client never keeps an
        // activity reachable.
        return GoogleSignIn.getClient(context, options)
    }

}
