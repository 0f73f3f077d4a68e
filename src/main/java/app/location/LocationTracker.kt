/*
 * Holds the shared fused location client and the request settings that location fetchers use when
 * subscribing to updates.
 */
package app.location

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

class LocationTracker(
    val context: Context,
    val applicationScope: CoroutineScope
) {
    val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    val locationRequest = LocationRequest.create().apply {
        // Updates are requested every 10,000 ms, and faster fixes are accepted down to 5,000 ms.
        interval = 10.0.seconds.inWholeMilliseconds
        fastestInterval = 5.seconds.inWholeMilliseconds
        priority = 100
    }
}
