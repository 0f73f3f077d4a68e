// Stand-in written for this project, not play-services-location: the request's settings, as the
// app sets them (interval, fastestInterval, priority).
package com.google.android.gms.location

class LocationRequest private constructor() {
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationResult internal constructor(val locations: List<android.location.Location>) {
    val lastLocation: android.location.Location? get() = locations.lastOrNull()
}
