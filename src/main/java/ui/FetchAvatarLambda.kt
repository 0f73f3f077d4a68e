/*
 * Looks up the drawable index for one avatar id and stores the first value emitted into the
 * model's gender index.
 */
package ui

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.flow.first

class FetchAvatarLambda(private val model: OnboardingViewModel, private val avatarId: String) {
    suspend fun invoke() {
        model.genderIndex.value = model.getAvatarIndexUseCase.findDrawableIndex(avatarId)
            .first()
    }
}
