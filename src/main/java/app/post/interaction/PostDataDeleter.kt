package app.post.interaction

import app.chat.PostDataRepository

class PostDataDeleter(private val postDataRepository: PostDataRepository) {


}
