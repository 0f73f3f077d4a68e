/*
 * A stateless singleton listener that logs whether the task unsubscribing the events topic
 * succeeded.
 */
package notifications.topics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

object TopicUnsubscribeEvents : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A canceled task also reports isSuccessful false and is logged as an error.
        if (!task.isSuccessful) {
            Logger.error("Failed to unsubscribe topic events")
        } else {
            Logger.debug("Unsubscribed topic events")
        }
    }
}
