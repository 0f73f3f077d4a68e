/*
 * Holds the user settings repository as a public read-only property.
 */
package app.discovery

import app.chat.UserSettingsRepository2

class SettingsHolder(
    val settingsRepository: UserSettingsRepository2,
    uid: String
)
