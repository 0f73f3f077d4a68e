/*
 * Zero-argument click handler: writes the bound gender's code into viewModel.nameInput, which the
 * gender screen reads, then passes the code to onSelected.
 */
package onboarding.screens

import app.model.Gender
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class GenderSelectAction(
    private val viewModel: OnboardingViewModel,
    private val gender: Gender,
    private val onSelected: (code: String) -> (Unit)
) : () -> Unit {
    override fun invoke() {
        viewModel.nameInput.value = gender.code
        onSelected(gender.code)
    }
}
