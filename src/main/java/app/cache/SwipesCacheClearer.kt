/*
 * Logs, then replaces the swipes cache value with ClearSwipesAction's result for it.
 */
package app.cache

import app.chat.SwipesRepository
import app.chat.SwipesSource
import app.profile.update.ClearSwipesAction
import app.data.Swipes
import logging.Logger

class SwipesCacheClearer(
    val swipeDataRepository: SwipesRepository
) {

    suspend fun clearSwipesCache() {
        val swipesSource = swipeDataRepository as SwipesSource
        Logger.log("clearSwipesCache()")
        // The action's result is cast to Swipes before it is stored.
        swipeDataRepository.swipesCache.updateData { ClearSwipesAction()(it) as Swipes }
    }
}
