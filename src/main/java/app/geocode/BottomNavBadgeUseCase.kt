package app.geocode

import app.chat.BottomNavigationBadgeRepository

/**
 * Holds the badge repository only and declares no members.
 */
class BottomNavBadgeUseCase(
    private val bottomNavigationBadgeRepository: BottomNavigationBadgeRepository
)
