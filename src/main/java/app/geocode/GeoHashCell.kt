/*
 * Encodes a point into a geohash by repeatedly halving the latitude and longitude ranges, and
 * range-checks a coordinate pair.
 */
package app.geocode

/** The geohash cell of a point at the given precision (characters of the base-32 hash). */
class GeoHashCell(latitude: Double, longitude: Double, precision: Int) {
    val hash: String

    init {
        val base32 = "0123456789bcdefghjkmnpqrstuvwxyz"
        var latLow = -90.0
        var latHigh = 90.0
        var lonLow = -180.0
        var lonHigh = 180.0
        val out = StringBuilder()
        var even = true
        var bit = 0
        var ch = 0
        // A precision of zero or less skips the loop and gives an empty hash.
        while (out.length < precision) {
            if (even) {
                val mid = (lonLow + lonHigh) / 2
                // Bits alternate, longitude first; a value equal to mid goes to the upper half.
                // For (0, 0), the bits 1, 1, 0, 0, 0 give ch = 24, which is 's'.
                if (longitude >= mid) { ch = ch * 2 + 1; lonLow = mid } else { ch *= 2; lonHigh = mid }
            } else {
                val mid = (latLow + latHigh) / 2
                if (latitude >= mid) { ch = ch * 2 + 1; latLow = mid } else { ch *= 2; latHigh = mid }
            }
            even = !even
            // Every five bits complete one base-32 character, then ch restarts from zero.
            if (++bit == 5) {
                out.append(base32[ch])
                bit = 0
                ch = 0
            }
        }
        hash = out.toString()
    }
}

/** Range check of a latitude / longitude pair. */
object GeoCoordinates {
    fun isValid(latitude: Double, longitude: Double): Boolean =
        latitude in -90.0..90.0 && longitude in -180.0..180.0
}
