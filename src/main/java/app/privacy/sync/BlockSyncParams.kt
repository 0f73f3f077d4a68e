package app.privacy.sync

import app.chat.PrivacyToolsRepository
import app.chat.UserRepository

/**
 * Holds the repositories and user id that [BlockedUsersSyncLambda] reads.
 */
class BlockSyncParams(
     val privacyToolsRepository: PrivacyToolsRepository,
     val userDataRepository: UserRepository,
     val uid: String
)
