package app.discovery

import app.chat.BottomNavigationBadgeRepository

/**
 * This value holder holds the [BottomNavigationBadgeRepository].
 */
internal class BadgeHolder(
    val bottomNavigationBadgeRepository: BottomNavigationBadgeRepository
)
