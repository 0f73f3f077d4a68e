/*
 * Passes value unchanged to setPreferredDatingTime for its use case's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateRetryCount(value: Int) {
savePreferredDatingTimeUseCase.repository.setPreferredDatingTime(savePreferredDatingTimeUseCase.uid, value)
}
