package app.post.interaction

import app.chat.PostDataRepository

class PostDataMapper(private val postDataRepository: PostDataRepository) {


}
