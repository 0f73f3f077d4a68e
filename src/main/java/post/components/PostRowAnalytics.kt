package post.components

import analytics.AnalyticsLogger
import android.os.Bundle
import app.comment.Post

/** Logs a tap on a post row with the post it was on. */
fun AnalyticsLogger.postRowAction(post: Post, action: String) {
    logEvent("event_post_row_action", Bundle().apply {
        putString("post_id", post.id)
        putString("action", action)
    })
}
