/*
 * Observes the stored all-notifications flag for the view model's uid and writes every emitted
 * value into the view model's allNotificationsState.
 */
package app.profile.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class SettingsLoadLambda(
  private val viewModel: ProfileSettingsViewModel,
) {
  // Keeps allNotificationsState in sync with the stored setting.
  public suspend operator fun invoke(coroutineScope: CoroutineScope) {
    val settings = viewModel.notificationSettings
    // collect suspends until the observed flow completes or the calling coroutine is cancelled, so
    // run this in its own coroutine.
    settings.userSettingsRepository.observeAllNotificationsEnabled(settings.uid)
        .collect(SettingsStateCollector(viewModel))
  }

  public class SettingsStateCollector(
    public final val viewModel: ProfileSettingsViewModel,
  ) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
      viewModel.allNotificationsState.value = value
    }
  }
}
