/*
 * Holds the PostDataRepository passed in at construction and adds no behavior.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataReporter(val repository: PostDataRepository) {


}
