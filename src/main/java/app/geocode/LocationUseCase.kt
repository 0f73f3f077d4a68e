/*
 * Runs reverseGeocode for one uid inside a cold flow, so nothing happens until the flow is
 * collected.
 */
package app.geocode

import android.content.Context
import app.chat.LocationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import logging.Logger2

class LocationUseCase(
    val locationRepository: LocationRepository,
    val appScope: CoroutineScope,
    val context: Context,
) {

    fun observeLocation(uid: String) =
        flow {
            // Saves the coordinates, geohash and address, then emits true once.
            reverseGeocode(this@LocationUseCase, uid)
        }.catch {
            // catch sees only exceptions from the flow block, not from the collector; it logs the
            // error, emits false, and the flow completes.
            Logger2.error(it)
            emit(false)
        }
}
