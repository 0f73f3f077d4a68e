/*
 * Outcome of a posts action: posts with an end flag, or a failure.
 */
package app.profile.posts

import app.comment.Post

sealed class ActionResult {
    data class Success(val posts: List<Post>, val isEnd: Boolean = false) : ActionResult()
    data class Failure(val message: String? = null, val exception: Exception? = null) : ActionResult()
}
