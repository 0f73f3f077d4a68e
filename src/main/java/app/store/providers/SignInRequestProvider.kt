/*
 * Builds the default, unnamed sign-in request for returning users. Password credentials are off,
 * and a Google ID token is requested for the web client id chosen per build. Only accounts already
 * authorized for this app are offered, and auto-select is on.
 */
package app.store.providers

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import app.core.ScopeRunner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SignInRequestProvider {

    @Provides
    @Singleton
    fun provideSignInRequest(): BeginSignInRequest {
        val passwordRequestOptions: BeginSignInRequest.PasswordRequestOptions = BeginSignInRequest.PasswordRequestOptions
            .Builder()
            .setSupported(false)
            .build()

        val googleIdTokenRequestOptions: BeginSignInRequest.GoogleIdTokenRequestOptions = BeginSignInRequest.GoogleIdTokenRequestOptions
            .Builder()
            .setSupported(false)
            .build()

        // The id is picked in order: isDebug() first, then isStaging(), and otherwise the final
        // id; the ID token is issued for it.
        val clientId =
            if (ScopeRunner.isDebug()) "YOUR_DEBUG_WEB_CLIENT_ID.apps.googleusercontent.com"
            else if (ScopeRunner.isStaging()) "YOUR_STAGING_WEB_CLIENT_ID.apps.googleusercontent.com"
            else "YOUR_RELEASE_WEB_CLIENT_ID.apps.googleusercontent.com"

        // setFilterByAuthorizedAccounts(true) limits the choice to accounts that have signed in to
        // this app before. A device with none of them has nothing to offer for this request.
        val googleIdTokenRequestOptions1: BeginSignInRequest.GoogleIdTokenRequestOptions = googleIdTokenRequestOptions.run {
            BeginSignInRequest.GoogleIdTokenRequestOptions
                .Builder()
                .setSupported(true)
                .setServerClientId(clientId)
                .setFilterByAuthorizedAccounts(true)
                .build()
        }

        // With auto-select on, a single qualifying account can be signed in without the chooser
        // being shown.
        return BeginSignInRequest
            .Builder()
            .setPasswordRequestOptions(passwordRequestOptions)
            .setGoogleIdTokenRequestOptions(googleIdTokenRequestOptions1)
            .setAutoSelectEnabled(true)
            .build()
    }

}
