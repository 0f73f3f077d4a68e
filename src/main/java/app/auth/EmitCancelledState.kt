/*
 * Replaces the helper's current state value with OtpState.Cancelled when invoked.
 */
package app.auth

import app.otp.OtpState

internal class EmitCancelledState(
    private val viewModel: PhoneAuthHelper,
) {
    suspend operator fun invoke() {
        viewModel.state.value = OtpState.Cancelled
    }
}
