package auth

import login.AuthResult
import login.MultiFactorResolver

sealed class AuthState {
    object Loading : AuthState()
    /**
     * Holds login.AuthResult, not auth.AuthResult, and may be null.
     */
    data class Success(val authResult: AuthResult?) : AuthState()
    data class RequireSecondFactor(val resolver: MultiFactorResolver?) : AuthState()
}
