/*
 * Carries the repository and user id that loadMyPosts queries with.
 */
package app.profile.posts

import app.chat.PostDataRepository

class GetMyPostsUseCase(
    val postDataRepository: PostDataRepository,
    val uid: String,
)
