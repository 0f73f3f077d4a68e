package app.profile.sync

import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited about-me text for the current uid.
 */
class SaveAboutMeJob(
    private val user: User,
    private val owner: ProfileEditViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.saveAboutMeUseCase.repository.setAboutMe(owner.saveAboutMeUseCase.uid, owner.aboutMeText.value)
    }
}
