// Stand-in written for this project, not play-services-auth (left out of the build): the legacy
// Google sign-in client, built as the app builds it; the app signs in through Identity/SignInClient.
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)
}

class GoogleSignInClient internal constructor(val applicationContext: Context, val options: GoogleSignInOptions)

class GoogleSignInOptions private constructor(val serverClientId: String?, val isEmailRequested: Boolean) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var email = options.isEmailRequested

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
