package app.chat

import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope
import mappers.UserMapper

/**
 * Collects the users of every finished query task, using an empty user where a query
 * has no documents or a document can't be mapped, then hands the list to [callback].
 */
class UserListLoader(
    private val tasks: List<Task<Any>>,
    private val users: MutableList<User>,
    private val callback: ProducerScope<List<User>>
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // Reads the result of every task in tasks, not only the one passed in, and appends to
        // users without clearing it first.
        tasks.forEach { t ->
            val snapshot = if (t.isSuccessful) t.result as QuerySnapshot? else null
            val documents = snapshot?.documents.orEmpty()
            // A query with no documents still adds one empty user.
            if (documents.isEmpty()) {
                users += UserMapper.defaultUser()
            } else {
                documents.forEach { doc ->
                    users += doc.toObject(User::class.java) ?: UserMapper.defaultUser()
                }
            }
        }
        callback.trySend(users)
    }
}
