/*
 * Bridges a successful task to a coroutine by casting the task result to a Location and resuming
 * the waiting continuation.
 */
package app.location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation

class LocationSuccessListener<TResult>(
    private val continuation: CancellableContinuation<Location>
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        continuation.resume(result as Location, IgnoreThrowable)
    }
}
