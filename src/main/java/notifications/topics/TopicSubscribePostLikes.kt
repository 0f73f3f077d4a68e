/*
 * A stateless singleton listener that logs whether the task subscribing the post_likes topic
 * succeeded.
 */
package notifications.topics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

object TopicSubscribePostLikes : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A canceled task also reports isSuccessful false and is logged as an error.
        if (!task.isSuccessful) {
            Logger.error("Failed to subscribe topic post_likes")
        } else {
            Logger.debug("Subscribed topic post_likes")
        }
    }
}
