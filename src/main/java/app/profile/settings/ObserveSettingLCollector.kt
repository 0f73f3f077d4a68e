/*
 * Suspends while copying each value of the new-post-likes flow into the view model's
 * newPostLikesState, until collection ends.
 */
package app.profile.settings

class ObserveSettingLCollector(private val viewModel: ProfileSettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.observeNewPostLikes()
            .collect(ObserveSettingLSink(viewModel))
    }
}
