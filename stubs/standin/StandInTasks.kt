// Stand-in helper written for this project, not part of any real SDK: the stand-ins in stubs/
// answer with play-services-tasks Tasks that complete on the main looper, as Play services' do.
package standin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

object StandInTasks {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [block] on the main looper; the task gets its value, or fails with what it throws. */
    fun <T> call(block: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        main.post {
            try {
                source.setResult(block())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** As [call], for the Task<Void> answers (their value is null). */
    @Suppress("UNCHECKED_CAST")
    fun run(block: () -> Unit): Task<Void> = call<Void?> { block(); null } as Task<Void>

    /**
     * Tasks.forResult gives a task that is already complete. This one completes only when the main
     * looper runs the posted block, so isComplete is false until then.
     */
    fun <T> forResult(value: T): Task<T> = call { value }

    /**
     * This task fails only once the main looper runs the block. Tasks.forException gives a task
     * that has already failed.
     */
    fun <T> forException(e: Exception): Task<T> = call { throw e }
}

/** A Task subclass (as UploadTask is) that hands every call to the task it wraps. */
open class DelegatingTask<T>(private val inner: Task<T>) : Task<T>() {
    override fun addOnFailureListener(l: OnFailureListener): Task<T> = also { inner.addOnFailureListener(l) }
    override fun addOnFailureListener(a: Activity, l: OnFailureListener): Task<T> = also { inner.addOnFailureListener(a, l) }
    override fun addOnFailureListener(e: Executor, l: OnFailureListener): Task<T> = also { inner.addOnFailureListener(e, l) }
    override fun addOnSuccessListener(l: OnSuccessListener<in T>): Task<T> = also { inner.addOnSuccessListener(l) }
    override fun addOnSuccessListener(a: Activity, l: OnSuccessListener<in T>): Task<T> = also { inner.addOnSuccessListener(a, l) }
    override fun addOnSuccessListener(e: Executor, l: OnSuccessListener<in T>): Task<T> = also { inner.addOnSuccessListener(e, l) }
    override fun addOnCompleteListener(l: OnCompleteListener<T>): Task<T> = also { inner.addOnCompleteListener(l) }
    override fun addOnCompleteListener(a: Activity, l: OnCompleteListener<T>): Task<T> = also { inner.addOnCompleteListener(a, l) }
    override fun addOnCompleteListener(e: Executor, l: OnCompleteListener<T>): Task<T> = also { inner.addOnCompleteListener(e, l) }
    override fun addOnCanceledListener(l: OnCanceledListener): Task<T> = also { inner.addOnCanceledListener(l) }
    override fun addOnCanceledListener(a: Activity, l: OnCanceledListener): Task<T> = also { inner.addOnCanceledListener(a, l) }
    override fun addOnCanceledListener(e: Executor, l: OnCanceledListener): Task<T> = also { inner.addOnCanceledListener(e, l) }
    override fun <R> continueWith(c: Continuation<T, R>): Task<R> = inner.continueWith(c)
    override fun <R> continueWith(e: Executor, c: Continuation<T, R>): Task<R> = inner.continueWith(e, c)
    override fun <R> continueWithTask(c: Continuation<T, Task<R>>): Task<R> = inner.continueWithTask(c)
    override fun <R> continueWithTask(e: Executor, c: Continuation<T, Task<R>>): Task<R> = inner.continueWithTask(e, c)
    override fun <R> onSuccessTask(c: SuccessContinuation<T, R>): Task<R> = inner.onSuccessTask(c)
    override fun <R> onSuccessTask(e: Executor, c: SuccessContinuation<T, R>): Task<R> = inner.onSuccessTask(e, c)
    override fun getException(): Exception? = inner.exception
    override fun getResult(): T = inner.result
    override fun <X : Throwable> getResult(type: Class<X>): T = inner.getResult(type)
    override fun isCanceled(): Boolean = inner.isCanceled
    override fun isComplete(): Boolean = inner.isComplete
    override fun isSuccessful(): Boolean = inner.isSuccessful
}
