/*
 * Passes value unchanged to setMarriage for saveMarriageUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateCount(value: Int) {
saveMarriageUseCase.repository.setMarriage(saveMarriageUseCase.uid, value)
}
