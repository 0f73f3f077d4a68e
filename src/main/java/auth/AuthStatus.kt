package auth

import com.google.android.gms.auth.api.identity.BeginSignInResult as Payload

/**
 * Same cases as AuthResult plus a data-free Loading state.
 */
sealed class AuthStatus {
    object Loading : AuthStatus()

    data class Success(val result: Payload) : AuthStatus()

    data class Failure(val exception: Exception) : AuthStatus()
}
