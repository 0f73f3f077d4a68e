package app.post.interaction

import app.chat.PostLikesRepository

    class PostRepositoryHolder(private val repository: PostLikesRepository) {
}
