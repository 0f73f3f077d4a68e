package app.geocode

import android.content.Context
import app.chat.LocationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import logging.Logger2

class LocationUseCase(
    val locationRepository: LocationRepository,
    val appScope: CoroutineScope,
    val context: Context,
) {

    fun observeLocation(uid: String) =
        channelFlow {
            // Sends a single false; the flow completes when this block returns.
            trySend(false)
        }.catch {
            Logger2.error(it)
            // Upstream errors are logged, then replaced by one false value.
            emit(false)
        }
}
