/*
 * Logs the terms-and-privacy agreement event, then reads every entry the onboarding view model
 * holds and navigates to the transfer screen destination with them as navigation arguments.
 */
package onboarding.screens

import analytics.AnalyticsLogger
import destinations.OnboardingTransferScreenDestination as RegistrationDestination
import ui.indexFor
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import com.ramcosta.composedestinations.navigation.navigate

class AgreementLogAndSubmitAction(
    private val logger: AnalyticsLogger,
    private val navController: androidx.navigation.NavController,
    private val viewModel: OnboardingViewModel
) : Function0<Unit> {

    override fun invoke() {
        // The event is logged first, so it is sent before any view model value is read or
        // navigation starts.
        logger.logEvent("event_onboarding_pp_tos_agreement")
        val nameInput = viewModel.nameInput.value
        val profileText = viewModel.profileText.value
        val birthYear = viewModel.birthYear.value
        val extraText = viewModel.extraText.value
        val genderIndex = viewModel.genderIndex.value
        val recordedPath = viewModel.getRecordedPath()
        // The avatar index is derived from the recorded path through the use case's indexFor
        // extension.
        val avatarIndex = viewModel.avatarIndexUseCase.indexFor(viewModel.getRecordedPath())
        val selectedAvatarIndex = viewModel.selectedAvatarIndex.value
        // NavArgs takes the eight values by position, so their order here must match its parameter
        // order.
        navController.navigate(
            RegistrationDestination.withArgs(
                RegistrationDestination.NavArgs(
                    nameInput,
                    profileText,
                    birthYear,
                    extraText,
                    genderIndex,
                    recordedPath,
                    avatarIndex,
                    selectedAvatarIndex
                )
            )
        )
    }
}
