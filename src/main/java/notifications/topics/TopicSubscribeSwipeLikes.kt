/*
 * A stateless singleton listener that logs whether the task subscribing the swipe_likes topic
 * succeeded.
 */
package notifications.topics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

object TopicSubscribeSwipeLikes : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A canceled task also reports isSuccessful false and is logged as an error.
        if (!task.isSuccessful) {
            Logger.error("Failed to subscribe topic swipe_likes")
        } else {
            Logger.debug("Subscribed topic swipe_likes")
        }
    }
}
