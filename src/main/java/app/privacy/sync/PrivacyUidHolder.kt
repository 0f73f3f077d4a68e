/*
 * Keeps a PrivacyToolsRepository together with a user id, both read-only.
 */
package app.privacy.sync

import app.chat.PrivacyToolsRepository

class PrivacyUidHolder(
     val privacyToolsRepository: PrivacyToolsRepository,
     val uid: String
)
