// Stand-in written for this project, not play-services-location: see LocationServices. Locations
// come from LocationManager's providers (last known ones, then their updates).
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import standin.StandInTasks

class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val manager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val registered = HashMap<LocationCallback, List<LocationListener>>()

    /** The newest last-known location of any provider, or null when there is none. */
    val lastLocation: Task<Location?>
        get() = StandInTasks.call { newestKnown() }

    /** Tells the callback the newest known location now, then every update of the providers (the request's intervals are not applied). */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> = StandInTasks.run {
        registered.remove(callback)?.forEach { manager.removeUpdates(it) }
        // One listener a provider: LocationManager keeps one request a listener.
        registered[callback] = manager.allProviders.filter { it != LocationManager.PASSIVE_PROVIDER }.map { provider ->
            LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
                .also { manager.requestLocationUpdates(provider, 0L, 0f, it, looper) }
        }
        newestKnown()?.let { Handler(looper).post { callback.onLocationResult(LocationResult(listOf(it))) } }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = StandInTasks.run {
        registered.remove(callback)?.forEach { manager.removeUpdates(it) }
    }

    private fun newestKnown(): Location? =
        manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
}
