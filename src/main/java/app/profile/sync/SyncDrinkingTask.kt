/*
 * Holds one Int and passes it to the owner's saveDrinkingUseCase on each sync call.
 */
package app.profile.sync

internal class SyncDrinkingTask(
    private val owner: ProfileEditViewModel,
    private val value: Int
) {
    suspend fun sync() {
        owner.saveDrinkingUseCase(value)
    }
}
