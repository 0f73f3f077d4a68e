/*
 * Offers the same success and failure cases as AuthResult, plus a data-free Loading object.
 */
package auth

import com.google.android.gms.auth.api.identity.BeginSignInResult

sealed class AuthStatus {
    object Loading : AuthStatus()

    data class Success(val result: BeginSignInResult) : AuthStatus()

    data class Failure(val exception: Exception) : AuthStatus()
}
