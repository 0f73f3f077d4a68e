package app.post.interaction

import app.chat.PostDataRepository

class PostDataReporter(private val postDataRepository: PostDataRepository) {


}
