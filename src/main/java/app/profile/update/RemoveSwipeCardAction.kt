/*
 * Removes the card at index from a copy of the queue, so later cards shift down by one.
 */
package app.profile.update

import app.data.SwipeCardQueue

internal class RemoveSwipeCardAction(private val index: Int) {
    suspend operator fun invoke(queue: SwipeCardQueue): SwipeCardQueue =
        queue.toBuilder().apply {
            removeSwipeCardQueue(index)
        }.build()
}
