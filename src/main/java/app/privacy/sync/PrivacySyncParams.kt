package app.privacy.sync

import app.chat.PrivacyToolsRepository
import app.chat.UserRepository

/**
 * 送信者・受信者のフロー変換で共通して使うリポジトリとユーザーUIDを保持する。
 */
class PrivacySyncParams(
     val privacyToolsRepository: PrivacyToolsRepository,
     val userDataRepository: UserRepository,
     val uid: String
)
