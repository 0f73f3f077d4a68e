package app.home

import app.chat.BadgeRepositoryImpl
import app.data.BadgeSettings
import app.profile.update.ShowBadgeForChat

/** Keeps the chat tab's badge on in the badge store (after a match). */
suspend fun BadgeRepositoryImpl.setBadgeFor(item: Any?) {
    badgeCache.updateData { ShowBadgeForChat(it) as BadgeSettings }
}
