/*
 * Wraps a post-id callback into a no-argument click handler.
 */
package app.profile.posts

import app.comment.Post

fun PostIdClickAction(onClick: (String) -> Unit, post: Post): () -> Unit {
    return { onClick(post.id) }
}
