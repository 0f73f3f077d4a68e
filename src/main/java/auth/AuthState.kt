package auth

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.MultiFactorResolver

sealed class AuthState {
    object Loading : AuthState()
    /**
     * Holds Firebase's AuthResult, not auth.AuthResult, and may be null.
     */
    data class Success(val authResult: AuthResult?) : AuthState()
    data class RequireSecondFactor(val resolver: MultiFactorResolver?) : AuthState()
}
