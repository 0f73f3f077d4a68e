package app.profile.sync

import jp.nornevik.slo.common.models.User

internal class SyncInterestsTask(
    private val user: User,
    private val owner: ProfileEditViewModel
) {
    suspend fun sync() {
        // Skip saving when the stored interests already cover the current selection
        if (user.interests.isEmpty() || !user.interests.containsAll(owner.selectedInterests)) {
            owner.saveInterestsUseCase(owner.selectedInterests.toList())
        }
    }
}
