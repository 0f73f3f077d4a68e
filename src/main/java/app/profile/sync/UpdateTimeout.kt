/*
 * Passes value unchanged to setPolitics for savePoliticsUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateTimeout(value: Int) {
savePoliticsUseCase.repository.setPolitics(savePoliticsUseCase.uid, value)
}
