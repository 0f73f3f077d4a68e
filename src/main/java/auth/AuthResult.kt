/*
 * Wraps a sign-in attempt's outcome: either a BeginSignInResult or the thrown Exception.
 */
package auth

import com.google.android.gms.auth.api.identity.BeginSignInResult

sealed class AuthResult {
    data class Success(val result: BeginSignInResult) : AuthResult()
    data class Failure(val exception: Exception) : AuthResult()
}
