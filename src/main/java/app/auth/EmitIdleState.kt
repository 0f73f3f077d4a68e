/*
 * Replaces the helper's current state value with OtpState.Dismissed when invoked.
 */
package app.auth

import app.otp.OtpState

internal class EmitIdleState(
    private val viewModel: PhoneAuthHelper,
) {
    suspend operator fun invoke() {
        viewModel.state.value = OtpState.Dismissed
    }
}
