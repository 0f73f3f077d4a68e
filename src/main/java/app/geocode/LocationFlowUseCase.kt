/*
 * Exposes the repository's location stream, logging any upstream error.
 */
package app.geocode

import android.location.Location
import app.chat.LocationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger2

class LocationFlowUseCase(val locationRepository: LocationRepository){
    /**
     * After an error is caught and logged, the flow completes without emitting more.
     */
    fun observeLocation(): Flow<Location> =
        locationRepository.getLocation()
            .catch { Logger2.error(it) }
}
