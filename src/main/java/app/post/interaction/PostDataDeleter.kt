/*
 * Keeps the given PostDataRepository as a public property and has no other members.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataDeleter(val repository: PostDataRepository) {


}
