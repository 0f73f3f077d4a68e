package app.auth

import jp.nornevik.slo.modules.login.otp.OtpViewModel

/**
 * Takes the first value of the multi-factor session flow and emits it
 * into the view model's session result.
 *
 * @param viewModel the view model that receives the result.
 */
internal class AwaitMultiFactorSession(
    private val viewModel: OtpViewModel,
) {
    /**
     * Suspends until the flow built from the payload emits once; first() then cancels it, and
     * throws if the flow completes empty.
     */
    suspend operator fun invoke() = viewModel._multiFactorSessionResult.emit(
        viewModel.getMultiFactorSessionUseCase(),
    )
}
