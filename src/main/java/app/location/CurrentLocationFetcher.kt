/*
 * Streams device locations into a producer channel: a fused-provider callback forwards each
 * reported fix, the channel closes when permission is missing or registration fails, and the
 * callback is removed once the channel closes.
 */
package app.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import permission.hasLocationPermission

internal suspend fun ProducerScope<Location>.fetchCurrentLocation(
    tracker: LocationTracker
) {
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result may batch several fixes; each is sent without suspending.
            result.locations.forEach { value ->
                runCatching {
                    trySend(value).isFailure
                }.onFailure({ timber.log.Timber.e(it) })
            }
        }
    }

    if (hasLocationPermission(tracker.context))
        tracker.fusedClient.requestLocationUpdates(
            tracker.locationRequest,
            callback,
            Looper.getMainLooper()
        ).addOnFailureListener { close(it) }
    else close()

    // Suspends until the channel closes; removing the callback then stops updates.
    awaitClose {
        tracker.fusedClient.removeLocationUpdates(callback)
    }
}
