package app.profile.settings

// Keeps the secret access requests notification switch in sync with the stored setting.
class ProfileSettingsLoader(
    private val viewModel: ProfileSettingsViewModel
) {
    suspend fun load() {
        val flow = viewModel.isSecretAccessRequestsNotificationEnabledUseCase
            .invoke()

        // Suspends for as long as the flow emits, overwriting the switch each time.
        flow.collect(SettingsCollector(viewModel))
    }
}
