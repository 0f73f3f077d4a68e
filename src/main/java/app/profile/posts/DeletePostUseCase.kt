/*
 * Pairs the posts repository used for deletion with a user id.
 */
package app.profile.posts

import app.chat.PostDataRepository

class DeletePostUseCase(val postDataRepository:PostDataRepository, uid: String)
