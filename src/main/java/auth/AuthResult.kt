package auth

import com.google.android.gms.auth.api.identity.BeginSignInResult as Payload

/**
 * Unlike AuthStatus, has no Loading case; both payloads are non-null.
 */
sealed class AuthResult {
    data class Success(val result: Payload) : AuthResult()
    data class Failure(val exception: Exception) : AuthResult()
}
