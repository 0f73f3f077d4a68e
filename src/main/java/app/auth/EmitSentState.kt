/*
 * Replaces the helper's current state value with OtpState.Hidden when invoked.
 */
package app.auth

import app.otp.OtpState

internal class EmitSentState(
    private val viewModel: PhoneAuthHelper,
) {
    suspend operator fun invoke() {
        viewModel.state.value = OtpState.Hidden
    }
}
