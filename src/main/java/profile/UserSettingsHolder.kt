/*
 * Bundles a user settings repository together with a uid string.
 */
package profile

import app.chat.UserSettingsRepository2

class UserSettingsHolder(
    val userSettingsRepository: UserSettingsRepository2,
    val uid: String,
)
