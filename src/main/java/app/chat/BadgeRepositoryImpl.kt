package app.chat

import androidx.datastore.core.DataStore
import app.data.BadgeSettings

/**
 * Holds the bottom bar's badge flags, kept in the preferences DataStore.
 */
class BadgeRepositoryImpl(
    val badgeCache: DataStore<BadgeSettings>
)

/** The names the use cases and the wiring give the badge repository. */
typealias BottomNavigationBadgeRepository = BadgeRepositoryImpl
typealias BadgeRepository = BadgeRepositoryImpl
