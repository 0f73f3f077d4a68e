/*
 * Passes value unchanged to setSmoking for saveSmokingUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateStatus(value: Int) {
saveSmokingUseCase.repository.setSmoking(saveSmokingUseCase.uid, value)
}
