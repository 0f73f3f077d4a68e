/*
 * Replaces the helper's current state value with OtpState.Loading when invoked.
 */
package app.auth

import app.otp.OtpState

internal class EmitErrorState(
    private val viewModel: PhoneAuthHelper,
) {
    suspend operator fun invoke() {
        viewModel.state.value = OtpState.Loading
    }
}
