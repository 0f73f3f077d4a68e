package app.profile.update

import androidx.datastore.core.DataStore
import app.data.SwipeCardQueue

/**
 * The queue update as the view model hands it over (RemoveSwipeCardAction(index, null), the
 * decompiled form of the suspend lambda): removes the card at index; -1 (no such card) leaves the
 * queue as it is.
 */
fun RemoveSwipeCardAction(index: Int, unused: Any?): suspend (SwipeCardQueue) -> SwipeCardQueue =
    { queue -> if (index in queue.swipeCardQueueList.indices) RemoveSwipeCardAction(index)(queue) else queue }

/** The clear of the queue as the cache use case hands it over (ClearSwipeQueueAction(null)). */
fun ClearSwipeQueueAction(unused: Any?): suspend (SwipeCardQueue) -> SwipeCardQueue = { ClearSwipeQueueAction()(it) }

/** Runs a queue update on the store. */
suspend fun DataStore<SwipeCardQueue>.execute(action: suspend (SwipeCardQueue) -> SwipeCardQueue) = updateData(action)
