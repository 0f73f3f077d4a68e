/*
 * Builds a UserSettings message whose only set field is a FilterSettings holding the given mode,
 * level and limit, and saves it through the repository reached via the view model's filter-setting
 * use case.
 */
package app.home

import jp.nornevik.slo.modules.home.HomeViewModel
import settings.FilterSettings
import settings.UserSettings
import app.datastore.saveUserSettings

class SaveSettingsSuspend(
    private val viewModel: HomeViewModel,
    private val mode: Int,
    private val level: Int,
    private val limit: Int
) {
    suspend fun invoke() {
        // No field other than filter is set on the UserSettings builder before saving.
        viewModel.saveUserFilterSettingUseCase.settingsRepository.saveUserSettings(
            UserSettings.newBuilder()
                .setFilter(
                    FilterSettings.newBuilder()
                        .setMode(mode)
                        .setLevel(level)
                        .setLimit(limit)
                        .build()
                )
                .build()
        )
    }
}
