/*
 * Stores the PostDataRepository it is built with; the class body is empty.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataLoader(val repository: PostDataRepository) {


}
