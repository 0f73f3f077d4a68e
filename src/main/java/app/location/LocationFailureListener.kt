/*
 * Bridges a failed task to a coroutine: the task's exception is rethrown in the caller suspended
 * on the continuation.
 */
package app.location

import com.google.android.gms.tasks.OnFailureListener
import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LocationFailureListener(private val continuation: CancellableContinuation<Location>) : OnFailureListener {
    override fun onFailure(e: Exception) = continuation.resumeWithException(e)
}
