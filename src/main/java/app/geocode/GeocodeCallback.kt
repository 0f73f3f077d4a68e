/*
 * Writes the first geocoded address's locality, admin area and country under the tag from a
 * coroutine on the host's app scope; errors are logged and then passed to the default handler.
 */
package app.geocode

import logging.Logger2
import android.location.Address
import android.location.Geocoder
import app.chat.LocationRepository
import kotlinx.coroutines.launch

class GeocodeCallback(
    private val host: LocationUseCase,
    private val repository: LocationRepository,
    private val tag: String
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        host.appScope.launch {
            // An empty result list writes nothing, and missing fields are stored as empty strings.
            addresses.getOrNull(0)?.also { address ->
                repository.setLocality(tag, address.locality ?: "")
                repository.setAdminArea(tag, address.adminArea ?: "")
                repository.setCountry(tag, address.countryName ?: "")
            }
        }
    }

    override fun onError(s: String?) {
        Logger2.log(s)
        super.onError(s)
    }
}
