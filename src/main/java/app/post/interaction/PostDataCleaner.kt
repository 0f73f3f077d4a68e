/*
 * Only holds the PostDataRepository passed to its constructor and declares nothing else.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataCleaner(val repository: PostDataRepository) {


}
