/*
 * Bundles the post and like repositories with the current user's id, which PostFeedCollector
 * reads.
 */
package app.matching

import app.chat.PostDataRepository
import app.chat.PostLikesRepository

class PostSourceContext(
    val postDataRepository: PostDataRepository,
    val postLikesDataRepository: PostLikesRepository,
    val uid: String
)
