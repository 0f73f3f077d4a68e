/*
 * Wraps the supplied PostDataRepository as a property and declares no other members.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataMapper(val repository: PostDataRepository) {


}
