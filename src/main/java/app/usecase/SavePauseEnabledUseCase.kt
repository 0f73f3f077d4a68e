package app.usecase

import app.chat.UserSettingsRepository2

/**
 * The pause-mode setting of settings/{uid}: the repository and the uid it is read or written for.
 */
class SavePauseEnabledUseCase(val userSettingsRepository: UserSettingsRepository2, val uid: String)
