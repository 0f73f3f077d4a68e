/*
 * Exposes the constructor's PostDataRepository as a property and declares no other members.
 */
package app.post.interaction

import app.chat.PostDataRepository

class PostDataUpdater(val repository: PostDataRepository) {


}
