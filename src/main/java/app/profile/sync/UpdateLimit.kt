/*
 * Passes value unchanged to setNumOfSexualRelationship for its use case's uid.
 */
package app.profile.sync

suspend fun ProfileEditViewModel.UpdateLimit(value: Int) {
saveNumOfSexualRelationshipUseCase.repository.setNumOfSexualRelationship(saveNumOfSexualRelationshipUseCase.uid, value)
}
