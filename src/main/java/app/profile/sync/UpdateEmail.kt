/*
 * Passes value unchanged to setZodiac for saveZodiacUseCase's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateEmail(value: String) {
saveZodiacUseCase.repository.setZodiac(saveZodiacUseCase.uid, value)
}
