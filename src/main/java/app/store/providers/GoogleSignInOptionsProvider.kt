/*
 * Builds singleton Google sign-in options from DEFAULT_SIGN_IN. They add a request for an ID token
 * issued to a web client id and for the user's email address.
 */
package app.store.providers

import app.core.ScopeRunner
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GoogleSignInOptionsProvider {

    @Provides
    @Singleton
    fun provideSignInOptions(): GoogleSignInOptions {
        val defaultSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

        val builder = GoogleSignInOptions.Builder(defaultSignInOptions)
        // The id is picked in order: isDebug() is checked first, then isStaging(), and otherwise
        // the third value is used. A build reporting both debug and staging therefore gets the
        // debug id.
        val clientId =
            if (ScopeRunner.isDebug()) "YOUR_DEBUG_WEB_CLIENT_ID.apps.googleusercontent.com"
            else if (ScopeRunner.isStaging()) "YOUR_STAGING_WEB_CLIENT_ID.apps.googleusercontent.com"
            else "YOUR_RELEASE_WEB_CLIENT_ID.apps.googleusercontent.com"

        // The ID token requested here is issued for clientId, so a backend checking it must expect
        // that same id.
        builder.requestIdToken(clientId)
        builder.requestEmail()
        return builder.build()
    }

}
