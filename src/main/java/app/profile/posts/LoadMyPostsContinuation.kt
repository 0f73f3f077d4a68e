/*
 * Loads the user's posts once: it builds a Firestore query, takes the first value of the wrapped
 * snapshot flow and publishes it to the view model's posts state.
 */
package app.profile.posts

import app.chat.PostsRepositoryImpl
import app.chat.UserSnapshotFlow
import app.firestore.flow.FirestoreFlows.querySnapshots
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

suspend fun ManagePostsViewModel.loadMyPosts() {
    val outputRef = _posts

    val input = getMyPostsUseCase
    val firestoreRepo = input.postDataRepository as PostsRepositoryImpl
    val uid = input.uid

    // At most 50 posts whose creatorId equals uid, oldest createdAt first.
    val baseQuery = firestoreRepo.postsCollection
        .orderBy("createdAt")
        .whereEqualTo("creatorId", uid)
        .limit(50)

    val snapshotFlow = baseQuery.querySnapshots()
    val flow = UserSnapshotFlow(snapshotFlow)
        .catch { emit(emptyList()) }
    val result = flow.first()

    outputRef.emit(ArrayList(result))
}
