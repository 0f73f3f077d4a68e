package app.post.interaction

import app.chat.PostDataRepository

class PostDataLoader(private val postDataRepository: PostDataRepository) {


}
