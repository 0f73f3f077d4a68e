/*
 * Models a reset outcome: done, or a failure carrying an error that defaults to NONE.
 */
package auth.result

sealed class ResetResult {
	object Done : ResetResult()
	data class Failure(val errorType: AuthError = AuthError.NONE) : ResetResult()
}
