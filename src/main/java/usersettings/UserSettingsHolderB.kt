/*
 * Pairs a settings repository with a uid, exposed as read-only properties.
 */
package usersettings

import app.chat.UserSettingsRepository2

class UserSettingsHolderB(val userSettingsRepository: UserSettingsRepository2, val uid: String)
