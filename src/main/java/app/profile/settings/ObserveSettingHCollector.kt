/*
 * Suspends while copying each value of the enable-pause flow into the view model's pauseState,
 * until collection ends.
 */
package app.profile.settings

class ObserveSettingHCollector(private val viewModel: ProfileSettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.observeEnablePause()
            .collect(ObserveSettingHSink(viewModel))
    }
}
