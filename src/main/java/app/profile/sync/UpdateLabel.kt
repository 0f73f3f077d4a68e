/*
 * Passes value unchanged to setReligion for saveReligionUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateLabel(value: String) {
saveReligionUseCase.repository.setReligion(saveReligionUseCase.uid, value)
}
