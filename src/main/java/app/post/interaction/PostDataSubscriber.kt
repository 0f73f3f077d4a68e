package app.post.interaction

import app.chat.PostDataRepository

class PostDataSubscriber(private val postDataRepository: PostDataRepository) {


}
