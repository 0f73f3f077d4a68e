package app.geocode

import app.chat.SwipesRepository
import app.model.Swipe
import java.util.Calendar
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
        (swipeDataUseCase.swipeDataRepository as SwipesRepository).replaceSwipes(cleanedSwipes)
        Logger2.log("CleanUpSwipesCache")
    }
}

/**
 * A swipe's cycle is the day it was made in (the swipe limit is counted per day): it has ended once
 * that day is over.
 */
internal fun isCycleEnded(timestamp: Long): Boolean {
    val startOfToday = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return timestamp < startOfToday.timeInMillis
}
