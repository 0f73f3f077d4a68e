/*
 * Returns a queue with no cards; clear() also resets every other field to its default.
 */
package app.profile.update

import app.data.SwipeCardQueue

internal class ClearSwipeQueueAction() {
    suspend operator fun invoke(queue: SwipeCardQueue): SwipeCardQueue =
        queue.toBuilder().apply {
            clearSwipeCardQueue()
            clear()
        }.build()
}
