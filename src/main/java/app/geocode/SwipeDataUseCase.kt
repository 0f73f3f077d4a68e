package app.geocode

import app.chat.SwipesSource

/**
 * Wraps the swipe source; SwipesCacheCleanup reaches the repository through this property.
 */
class SwipeDataUseCase(
    val swipeDataRepository: SwipesSource,
)
