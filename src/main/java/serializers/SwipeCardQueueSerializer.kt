/*
 * One shared ProtoSerializer for SwipeCardQueue; unreadable bytes surface as DataStore's
 * CorruptionException.
 */
package serializers

import app.data.SwipeCardQueue

// The swipe-card queue (swipeCardQueue.pb).
object SwipeCardQueueSerializer {
    val instance = ProtoSerializer(SwipeCardQueue.getDefaultInstance(), SwipeCardQueue::parseFrom)
}
