/*
 * A stateless singleton listener that logs whether the task unsubscribing the new messages topic
 * succeeded.
 */
package notifications.topics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

object TopicUnsubscribeNewMessages : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A canceled task also reports isSuccessful false and is logged as an error.
        if (!task.isSuccessful) {
            Logger.error("Failed to unsubscribe topic new messages")
        } else {
            Logger.debug("Unsubscribed topic new messages")
        }
    }
}
