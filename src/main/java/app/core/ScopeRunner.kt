package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Scopes for the app's stores and the build flags the app reads. This build is the release
 * build: not debug, not staging.
 */
object ScopeRunner {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun isDebug(): Boolean = false

    fun isStaging(): Boolean = false

    // Read by SloApp to choose the log trees: the debug-style trees are planted in debug and
    // staging builds.
    fun isLoggedIn(): Boolean = isDebug()

    fun hasCompletedOnboarding(): Boolean = isStaging()

    // Premium only from the subscription store the sync fills.
    fun isPremium(): Boolean = app.profile.update.PremiumStatus.isActive
}
