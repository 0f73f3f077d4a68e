/*
 * Wraps a single AuthEvent as the state carried by a result.
 */
package app.otp

data class OtpResult(val state: AuthEvent)
