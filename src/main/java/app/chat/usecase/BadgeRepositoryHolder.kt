package app.chat.usecase

import app.chat.BottomNavigationBadgeRepository

/**
 * Exposes one BottomNavigationBadgeRepository and carries no other state or behaviour.
 */
class BadgeRepositoryHolder(
    val bottomNavigationBadgeRepository: BottomNavigationBadgeRepository
)
