package app.post.interaction

import app.chat.PostDataRepository

class PostDataUpdater(private val postDataRepository: PostDataRepository) {


}
