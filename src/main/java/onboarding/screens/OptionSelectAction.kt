/*
 * A reusable no-argument click action: invoking it stores the option's value in the view model's
 * nameInput, then forwards that value to onSelect.
 */
package onboarding.screens

import app.model.Option
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit lambda is
 * expected.
 */
class OptionSelectAction(
    private val viewModel: OnboardingViewModel,
    private val option: Option,
    private val onSelect: (String) -> Unit
) : Function0<Unit> {

    override operator fun invoke() {
                        viewModel.nameInput.value = option.value
                        onSelect(option.value)
    }
}
