/*
 * Deletes the post document with the given id and suspends until Firestore finishes; failures
 * throw from await.
 */
package app.profile.posts

import app.chat.PostsRepositoryImpl
import kotlinx.coroutines.tasks.await

suspend fun ManagePostsViewModel.deletePost(postId: String) {
    val firestoreRepo = deletePostUseCase.postDataRepository as PostsRepositoryImpl
    firestoreRepo.postsCollection
        .document(postId)
        .delete()
        .await()
}
