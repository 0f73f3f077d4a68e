/*
 * A flow collector that copies each emitted Boolean into the view model's
 * secretAccessRequestsState.
 */
package app.profile.settings

import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector(
    private val viewModel: ProfileSettingsViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.secretAccessRequestsState.value = value
    }
}
