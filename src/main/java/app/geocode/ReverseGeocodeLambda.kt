/*
 * Reads the repository's last location and throws on invalid coordinates. It then reverse-geocodes
 * the location into locality, admin area and country, stores the coordinates and geohash under the
 * tag, and emits true.
 */
package app.geocode

import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.reverseGeocode(host: LocationUseCase, tag: String) {
    val repo = host.locationRepository
    val location = repo.lastLocation()
    val point = GeoPoint(location.latitude, location.longitude)
    val latitude = location.latitude
    val longitude = location.longitude
    // Reject coordinates outside the valid range before hashing.
    if (!GeoCoordinates.isValid(latitude, longitude)) {
        throw IllegalArgumentException("Not a valid geo location: $latitude, $longitude")
    }
    val cell = GeoHashCell(latitude, longitude, 10)

    val geocoder = Geocoder(host.context)
    // From API 33 the lookup is asynchronous through GeocodeCallback, so address fields may be
    // written after the coordinates and geohash. Older versions block and write them first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        geocoder.getFromLocation(
            location.latitude,
            location.longitude,
            1,
            GeocodeCallback(host, repo, tag)
        )
    } else {
        // Asks for at most one result; a null or empty result leaves the address fields unwritten.
        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.getOrNull(0)?.run {
            repo.setLocality(tag, locality ?: "")
            repo.setAdminArea(tag, adminArea ?: "")
            repo.setCountry(tag, countryName ?: "")
        }
    }

    repo.setCoordinates(tag, point)
    repo.setGeoHash(tag, cell.hash)
    // Emitted even when no address was found.
    emit(true)
}
