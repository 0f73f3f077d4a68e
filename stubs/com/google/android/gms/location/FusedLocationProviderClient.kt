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
    private val registered = HashMap<LocationCallback, LocationListener>()

    /** The newest last-known location of any provider, or null when there is none. */
    val lastLocation: Task<Location?>
        get() = StandInTasks.call { newestKnown() }

    /** Tells the callback the newest known location now, then each update of the providers. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> = StandInTasks.run {
        removeLocationUpdates(callback)
        val handler = Handler(looper)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        registered[callback] = listener
        manager.allProviders.filter { it != LocationManager.PASSIVE_PROVIDER }.forEach {
            manager.requestLocationUpdates(it, request.interval, 0f, listener, looper)
        }
        newestKnown()?.let { handler.post { callback.onLocationResult(LocationResult(listOf(it))) } }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = StandInTasks.run {
        registered.remove(callback)?.let { manager.removeUpdates(it) }
    }

    private fun newestKnown(): Location? =
        manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
}
