package app.geo

import app.discovery.GeoHashLocation

/** A place decoded from a geohash: the centre of its cell, in degrees. */
class GeoLocation(val latitude: Double, val longitude: Double) {
    companion object {
        fun locationFromHash(geoHash: String): GeoLocation {
            val location = GeoHashLocation.decode(geoHash)
            return GeoLocation(location.a, location.b)
        }
    }
}
