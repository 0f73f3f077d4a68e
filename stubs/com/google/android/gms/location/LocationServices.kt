// Stand-in written for this project, not play-services-location (left out of the build: the
// fused provider lives in Google Play services on the device). This is the device part, read from
// Android's LocationManager, so a Robolectric test sets a location with ShadowLocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)
}
