/*
 * Writes each emitted Boolean into the view model's newMessagesState, and every later emission
 * overwrites the earlier one.
 */
package app.profile.settings

import kotlinx.coroutines.flow.FlowCollector

class ObserveSettingNSink(private val viewModel: ProfileSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.newMessagesState.value = value
    }
}
