/*
 * Zero-argument click handler that sets viewModel.profileText to the bound gender's code before
 * calling onSelected with that code.
 */
package onboarding.screens

import app.model.Gender
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class PreferenceSelectAction(
    private val viewModel: OnboardingViewModel,
    private val gender: Gender,
    private val onSelected: (code: String) -> (Unit)
) : () -> Unit {
    override fun invoke() {
        viewModel.profileText.value = gender.code
        onSelected(gender.code)
    }
}
