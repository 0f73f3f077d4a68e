package app.chat

import com.google.firebase.firestore.CollectionReference

class PostsEmojisRepository(
    postsEmojisCollection: CollectionReference,
) : EmojisRepository {

    /**
     * Keeps the collection reference passed in; no query is built here.
     */
    private val postsEmojis = postsEmojisCollection

}
