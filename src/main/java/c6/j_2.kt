package c6

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

// c6 is kotlinx.coroutines.tasks: b awaits a task.
object j_2 {
    suspend fun <T> b(task: Task<T>): T = task.await()
}
