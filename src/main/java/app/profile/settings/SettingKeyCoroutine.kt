/*
 * Unblocks by combining unblockUserUseCase's uid with the key and passing the result to its
 * privacyRepo.unblock.
 */
package app.profile.settings

import app.ui.state.combineUidAndKey

class SettingKeyCoroutine(
    private val viewModel: ProfileSettingsViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        val anonKey = combineUidAndKey(viewModel.unblockUserUseCase.uid, key)
        viewModel.unblockUserUseCase.privacyRepo.unblock(anonKey)
    }
}
