/*
 * Suspends while copying each value of the new-messages flow into the view model's
 * newMessagesState, until collection ends.
 */
package app.profile.settings

class ObserveSettingNCollector(private val viewModel: ProfileSettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.observeNewMessages()
            .collect(ObserveSettingNSink(viewModel))
    }
}
