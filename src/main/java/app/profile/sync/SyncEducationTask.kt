/*
 * Holds one Int and passes it to the owner's saveEducationUseCase on each sync call.
 */
package app.profile.sync

internal class SyncEducationTask(
    private val owner: ProfileEditViewModel,
    private val value: Int
) {
    suspend fun sync() {
        owner.saveEducationUseCase(value)
    }
}
