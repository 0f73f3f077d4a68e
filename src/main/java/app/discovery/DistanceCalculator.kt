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
        val location1 = y6.a_2.a(geoHash1)
        val location2 = y6.a_2.a(geoHash2)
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
