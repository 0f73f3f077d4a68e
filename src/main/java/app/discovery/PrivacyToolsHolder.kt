package app.discovery

import app.chat.PrivacyToolsRepository

/**
 * This value holder holds the [PrivacyToolsRepository].
 */
internal class PrivacyToolsHolder(
    val privacyToolsRepository: PrivacyToolsRepository,
    val uid: String
)
