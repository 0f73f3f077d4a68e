/*
 * Passes value unchanged to setWeight for saveWeightUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateVersion(value: Int) {
saveWeightUseCase.repository.setWeight(saveWeightUseCase.uid, value)
}
