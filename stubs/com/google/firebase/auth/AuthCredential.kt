// Stand-in written for this project, not the real Firebase Auth SDK: credentials for
// FirebaseAuth.signInWithCredential (Google ID token, phone code).
package com.google.firebase.auth

import android.util.Base64

abstract class AuthCredential internal constructor(val provider: String) {
    val signInMethod: String get() = provider
}

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) :
    AuthCredential(GoogleAuthProvider.PROVIDER_ID)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)

    private const val TOKEN_PREFIX = "stand-in-google-id-token."

    /** Stand-in only: the ID token the Google sign-in stand-in gives for an account's email. */
    @JvmStatic
    fun standInIdToken(email: String): String =
        TOKEN_PREFIX + Base64.encodeToString(email.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)

    internal fun emailOfIdToken(idToken: String?): String? =
        idToken?.takeIf { it.startsWith(TOKEN_PREFIX) }?.let {
            runCatching { String(Base64.decode(it.removePrefix(TOKEN_PREFIX), Base64.NO_WRAP or Base64.URL_SAFE)) }.getOrNull()
        }?.takeIf { it.contains('@') }
}
