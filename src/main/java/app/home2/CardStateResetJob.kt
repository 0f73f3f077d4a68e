/*
 * Suspending job that resets the given swipe card state when run.
 */
package app.home2

import swipe.SwipeCardState

class CardStateResetJob(private val cardState: SwipeCardState) {
    suspend fun run() {
        cardState.reset()
    }
}
