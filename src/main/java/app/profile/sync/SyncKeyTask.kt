/*
 * Holds one String key and passes it to the owner's saveJobTitleUseCase on each sync call.
 */
package app.profile.sync

internal class SyncKeyTask(
    private val owner: ProfileEditViewModel,
    private val key: String
) {
    suspend fun sync() {
        owner.saveJobTitleUseCase(key)
    }
}
