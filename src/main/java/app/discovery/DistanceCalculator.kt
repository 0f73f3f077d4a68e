package app.discovery

import app.media.DistanceUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * This class uses the Haversine formula to calculate the distance between two geo points. It accepts the
 * two Geo Hashes and a distance unit. The default distance unit is miles. Given these values, the distance between
 * these points are computed and returned.
 */

class DistanceCalculator {

    fun execute(geoHash1: String, geoHash2: String, unit: DistanceUnit = DistanceUnit.MILE): Double {
        val location1 = GeoHashLocation.decode(geoHash1)
        val location2 = GeoHashLocation.decode(geoHash2)
        // Get the latitude and longitude of both locations
        val lat1 = location1.a
        val lat2 = location2.a
        val lon1 = location1.b
        val lon2 = location2.b
        // Calculate the difference in Lat and Lon
        val lonDiff = lon2 - lon1
        val latDiff = lat2 - lat1

        // Convert the coordinates from degrees into radians
        val lat1R = Math.toRadians(lat1)
        val lat2R = Math.toRadians(lat2)
        val lonDiffR = Math.toRadians(lonDiff)
        val latDiffR = Math.toRadians(latDiff)

        // Define the 'rough' radius of the earth in kilometers
        val earthRadiusKm = 6371.0

        // a is the squared half-chord, from 0 for identical points to 1 for antipodal ones.
        val a = sin(latDiffR / 2) * sin(latDiffR / 2) +
                cos(lat1R) * cos(lat2R) *
                sin(lonDiffR / 2) * sin(lonDiffR / 2)
        // c is the central angle in radians; a pure 1° latitude gap gives c ≈ 0.017453, about
        // 111.19 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distanceKm = earthRadiusKm * c
        // Every unit other than MILE returns kilometres; the 1° example becomes about 69.09 miles.
        return if (unit == DistanceUnit.MILE) { distanceKm * 0.621371 } else distanceKm
    }
}

/**
 * The centre of a geohash cell: a is the latitude, b the longitude, in degrees.
 */
class GeoHashLocation(val a: Double, val b: Double) {
    companion object {
        private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

        fun decode(geoHash: String): GeoHashLocation {
            var latLow = -90.0; var latHigh = 90.0
            var lonLow = -180.0; var lonHigh = 180.0
            var isLon = true
            for (ch in geoHash) {
                val bits = BASE32.indexOf(ch)
                require(bits >= 0) { "Not a geohash: $geoHash" }
                for (shift in 4 downTo 0) {
                    val bit = (bits shr shift) and 1
                    if (isLon) {
                        val mid = (lonLow + lonHigh) / 2
                        if (bit == 1) lonLow = mid else lonHigh = mid
                    } else {
                        val mid = (latLow + latHigh) / 2
                        if (bit == 1) latLow = mid else latHigh = mid
                    }
                    isLon = !isLon
                }
            }
            return GeoHashLocation((latLow + latHigh) / 2, (lonLow + lonHigh) / 2)
        }
    }
}
