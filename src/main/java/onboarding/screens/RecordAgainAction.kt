/*
 * Sets the view model's recording limit back to 30000 with label "00:30".
 */
package onboarding.screens

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class RecordAgainAction(
    private val viewModel: OnboardingViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.setRecordingLimit(30000L, "00:30")
    }
}
