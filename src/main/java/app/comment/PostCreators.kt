package app.comment

import app.userstate.UserWithAvatar

/**
 * Pairs each post with its creator by the post's creatorId (users come back from a whereIn query in
 * their own order, one per creator), keeping the posts' order; a post whose creator is missing is left out.
 */
fun List<UserWithAvatar>.creatorsOf(posts: List<Post>): List<PostWithCreator> {
    val byId = associateBy { it.user.id }
    return posts.mapNotNull { post -> byId[post.creatorId]?.let { PostWithCreator(post, it) } }
}
