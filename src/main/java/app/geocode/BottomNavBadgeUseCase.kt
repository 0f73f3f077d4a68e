package app.geocode

import app.chat.BottomNavigationBadgeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the chat badge flag from the badge repository.
 */
class BottomNavBadgeUseCase(
    private val bottomNavigationBadgeRepository: BottomNavigationBadgeRepository
) {
    /** Whether the chat tab's badge is to be shown, as the badge store keeps it. */
    operator fun invoke(): Flow<Boolean> =
        bottomNavigationBadgeRepository.badgeCache.data.map { it.isShouldShowBadgeForChat }
}
