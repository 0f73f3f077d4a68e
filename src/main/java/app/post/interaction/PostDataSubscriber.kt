/*
 * Keeps a PostDataRepository reference from its constructor; no methods are declared.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataSubscriber(val repository: PostDataRepository) {


}
