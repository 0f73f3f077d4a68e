/*
 * Builds the sign-up request, bound under the name "signUpRequest" so it can coexist with the
 * unnamed request from SignInRequestProvider. Password credentials are off. A Google ID token is
 * requested for the web client id chosen per build. Every Google account on the device is offered,
 * not only ones that already signed in to the app. Auto-select is off, so the user always picks.
 */
package app.store.providers

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import app.core.ScopeRunner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SignInRequestAltProvider {

    @Provides
    @Singleton
    @Named("signUpRequest")
    fun provideSignInRequestAlt(): BeginSignInRequest {
        val passwordRequestOptions: BeginSignInRequest.PasswordRequestOptions = BeginSignInRequest.PasswordRequestOptions
            .Builder()
            .setSupported(false)
            .build()

        val googleIdTokenRequestOptions: BeginSignInRequest.GoogleIdTokenRequestOptions = BeginSignInRequest.GoogleIdTokenRequestOptions
            .Builder()
            .setSupported(false)
            .build()

        // This uses the same order as the other providers: debug first, then staging, and
        // otherwise the last id.
        val clientId =
            if (ScopeRunner.isDebug()) "YOUR_DEBUG_WEB_CLIENT_ID.apps.googleusercontent.com"
            else if (ScopeRunner.isStaging()) "YOUR_STAGING_WEB_CLIENT_ID.apps.googleusercontent.com"
            else "YOUR_RELEASE_WEB_CLIENT_ID.apps.googleusercontent.com"

        // These are the ID-token options passed to the request: supported, bound to clientId, and
        // with setFilterByAuthorizedAccounts(false), so accounts that never signed in to the app
        // are listed too.
        val googleIdTokenRequestOptions1: BeginSignInRequest.GoogleIdTokenRequestOptions = googleIdTokenRequestOptions.run {
            BeginSignInRequest.GoogleIdTokenRequestOptions
                .Builder()
                .setSupported(true)
                .setServerClientId(clientId)
                .setFilterByAuthorizedAccounts(false)
                .build()
        }

        // With auto-select off, the account chooser is shown even when exactly one account
        // qualifies.
        return BeginSignInRequest
            .Builder()
            .setPasswordRequestOptions(passwordRequestOptions)
            .setGoogleIdTokenRequestOptions(googleIdTokenRequestOptions1)
            .setAutoSelectEnabled(false)
            .build()
    }

}
