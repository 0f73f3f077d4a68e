package y6

// y6 is a geohash helper: a(hash) decodes a geohash to the centre of its cell, a latitude, b longitude.
class a_2(val a: Double, val b: Double) {
    companion object {
        private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

        fun a(geoHash: String): a_2 {
            var latLo = -90.0; var latHi = 90.0
            var lonLo = -180.0; var lonHi = 180.0
            var even = true
            for (ch in geoHash) {
                val bits = BASE32.indexOf(ch)
                for (i in 4 downTo 0) {
                    val bit = (bits shr i) and 1
                    if (even) {
                        val mid = (lonLo + lonHi) / 2
                        if (bit == 1) lonLo = mid else lonHi = mid
                    } else {
                        val mid = (latLo + latHi) / 2
                        if (bit == 1) latLo = mid else latHi = mid
                    }
                    even = !even
                }
            }
            return a_2((latLo + latHi) / 2, (lonLo + lonHi) / 2)
        }
    }
}
