/*
 * Zero-argument click handler: writes the bound gender's code into viewModel.profileText, then
 * hands that same code to onSelected.
 */
package onboarding.screens

import app.model.Gender
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class ConfirmSelectAction(
    private val viewModel: OnboardingViewModel,
    private val gender: Gender,
    private val onSelected: (code: String) -> (Unit)
) : () -> Unit {
    override fun invoke() {
        viewModel.profileText.value = gender.code
        onSelected(gender.code)
    }
}
