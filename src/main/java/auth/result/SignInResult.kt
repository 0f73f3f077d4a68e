/*
 * Models the sign-in states: pending, needing a second factor, failed with an error type that
 * defaults to NONE, cancelled, or idle.
 */
package auth.result

import com.google.firebase.auth.MultiFactorResolver

sealed class SignInResult {

	object Pending : SignInResult()

	/**
	 * Carries the Firebase resolver that is needed to finish sign-in with a second factor.
	 */
	data class RequireSecondFactor(val resolver: MultiFactorResolver) : SignInResult()

	data class Failure(val errorType: AuthErrorType = AuthErrorType.NONE) : SignInResult()

	object Cancelled : SignInResult()

	object Idle : SignInResult()
}
