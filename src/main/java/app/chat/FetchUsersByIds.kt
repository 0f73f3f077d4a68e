/*
 * Looks up the users for a list of ids in Firestore and sends them to a producer scope as one
 * list. fetch starts one query per id and joins the queries with Tasks.whenAll. Two listeners
 * handle the result: one cancels the scope and logs on failure, the other builds and sends the
 * list. awaitClose keeps fetch suspended until the channel closes.
 */
package app.chat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import logging.Logger2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import mappers.UserMapper

class FetchUsersByIds(
    private val userIds: List<String>,
    private val usersRepository: UsersRepository
) {
    suspend fun fetch(scope: ProducerScope<List<User>>) {
        // Shared with the completion listener, which appends to it.
        val user = mutableListOf<User>()
        val fetchUserTasks = mutableListOf<Task<QuerySnapshot>>()
        // ユーザーIDごとにUserデータを取得する
        for (userId in userIds) {
            val query = usersRepository.usersCollection.whereEqualTo("id", userId)
            val task = query.get()
            fetchUserTasks.add(task)
        }

        // With no ids, whenAll completes at once, so an empty list is sent.
        Tasks.whenAll(fetchUserTasks)
            .addOnFailureListener(FetchUsersFailureListener(scope))
            .addOnCompleteListener(FetchUsersSuccessListener(fetchUserTasks, user, scope))
        scope.awaitClose()
    }

    class FetchUsersFailureListener(
        private val scope: ProducerScope<List<User>>
    ) : OnFailureListener {
        override fun onFailure(it: Exception) {
            scope.cancel()
            Logger2.error(it)
        }
    }

    class FetchUsersSuccessListener<TResult>(
        private val fetchUserTasks: MutableList<Task<QuerySnapshot>>,
        private val user: MutableList<User>,
        private val scope: ProducerScope<List<User>>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(it: Task<TResult>) {
            // A failed join is left to the failure listener.
            if (!it.isSuccessful) return
            for (task in fetchUserTasks) {
                val results = task.result?.documents ?: emptyList()
                // Results follow id order. An id with no match adds a default user, and an id
                // matching several documents adds each of them. For example, ids a and b with a
                // match for a only give userA followed by the default user.
                if (results.isEmpty()) {
                    // FirebaseのIDがどのユーザーとも一致していない場合はemptyUserを追加する
                    user.add(UserMapper.defaultUser())
                } else {
                    for (snapshot in results) {
                        val userData = snapshot.toObject(User::class.java) ?: UserMapper.defaultUser()
                        // ドキュメントをユーザーデータに変換する
                        user.add(userData)
                    }
                }
            }
            scope.trySend(user)
        }
    }
}
