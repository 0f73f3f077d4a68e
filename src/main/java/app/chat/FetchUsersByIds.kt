package app.chat

import dk.ProducerScope
import dk.awaitClose
import jp.nornevik.slo.common.models.User
import kc.QuerySnapshot
import logging.Logger2
import mapper.UserMapper
import scope.ScopeRunner
import t9.OnCompleteListener
import t9.OnFailureListener
import t9.Task
import t9.Tasks

class FetchUsersByIds(
    private val userIds: List<String>,
    private val usersRepository: UserProfileRepository
) {
    /**
     * Starts one query per id before waiting on any, then suspends until the scope is closed;
     * success sends one list but never closes it.
     */
    suspend fun fetch(scope: ProducerScope<List<User>>) {
        val user = mutableListOf<User>()
        val fetchUserTasks = mutableListOf<Task<QuerySnapshot>>()
        // ユーザーIDごとにUserデータを取得する
        for (userId in userIds) {
            val query = usersRepository.usersCollection.whereEqualTo("id", userId)
            val task = query.get()
            fetchUserTasks.add(task)
        }

        Tasks.h(fetchUserTasks)
            .addOnFailureListener(FetchUsersFailureListener(scope))
            .addOnCompleteListener(FetchUsersSuccessListener(fetchUserTasks, user, scope))
        scope.awaitClose()
    }

    class FetchUsersFailureListener(
        private val scope: ProducerScope<List<User>>
    ) : OnFailureListener {
        override fun onFailure(it: Exception) {
            ScopeRunner.cancel(scope)
            Logger2.error(it)
        }
    }

    class FetchUsersSuccessListener<TResult>(
        private val fetchUserTasks: MutableList<Task<QuerySnapshot>>,
        private val user: MutableList<User>,
        private val scope: ProducerScope<List<User>>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(it: Task<TResult>) {
            // Walks the per-id tasks, not the combined one, so entries follow userIds order; an id
            // matching several documents adds several users.
            for (task in fetchUserTasks) {
                val results = task.result?.documents ?: emptyList()
                if (results.isEmpty()) {
                    // FirebaseのIDがどのユーザーとも一致していない場合はemptyUserを追加する
                    user.add(UserMapper.emptyUser())
                } else {
                    for (snapshot in results) {
                        val userData = snapshot.toObject(User::class.java) ?: UserMapper.emptyUser()
                        // ドキュメントをユーザーデータに変換する
                        user.add(userData)
                    }
                }
            }
            // A single send carries users for all ids; nothing is sent incrementally.
            scope.x(user)
        }
    }
}
