/*
 * Suspends while copying each value of the new-swipe-likes flow into the view model's
 * newSwipeLikesState, until collection ends.
 */
package app.profile.settings

class ObserveSettingKCollector(private val viewModel: ProfileSettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.observeNewSwipeLikes()
            .collect(ObserveSettingKSink(viewModel))
    }
}
