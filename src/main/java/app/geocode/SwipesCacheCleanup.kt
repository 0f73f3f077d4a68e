package app.geocode

import app.model.Swipe
import logging.Logger2

class SwipesCacheCleanup(
    private val swipeDataUseCase: SwipeDataUseCase
) {
    suspend operator fun invoke(swipes: MutableList<Swipe>) {
        // The input list is left unchanged; a filtered copy is built instead.
        val cleanedSwipes = swipes
            .filter { swipe ->
                // Keep only swipes whose cycle has not ended yet
                val swipeTimestamp = swipe.createdAt.time
                !isCycleEnded(swipeTimestamp)
            }

        // If every cycle has ended, an empty list is passed on.
        swipeDataUseCase.swipeDataRepository.replaceSwipes(cleanedSwipes)
        Logger2.log("CleanUpSwipesCache")
    }
}
