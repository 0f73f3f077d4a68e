/*
 * Passes value unchanged to setPersonalityType for savePersonalityTypeUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateName(value: String) {
savePersonalityTypeUseCase.repository.setPersonalityType(savePersonalityTypeUseCase.uid, value)
}
