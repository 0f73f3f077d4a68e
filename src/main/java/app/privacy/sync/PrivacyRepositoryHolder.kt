/*
 * Wraps one PrivacyToolsRepository and exposes it as a read-only property.
 */
package app.privacy.sync

import app.chat.PrivacyToolsRepository

class PrivacyRepositoryHolder(
     val privacyToolsRepository: PrivacyToolsRepository
)
