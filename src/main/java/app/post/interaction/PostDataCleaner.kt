package app.post.interaction

import app.chat.PostDataRepository

class PostDataCleaner(private val postDataRepository: PostDataRepository) {


}
