/*
 * Stores a user's location data in Firestore and reads the device location. Each save method
 * merge-writes one field, or one key inside the nested address map, into the user's document and
 * suspends until the write completes. getLocation exposes a shared stream of location updates,
 * while getCurrentLocation returns the last known location once.
 */
package app.chat

import android.location.Location
import logging.Logger2
import app.location.LocationFailureListener
import app.location.LocationSuccessListener
import app.location.LocationTracker
import app.location.fetchCurrentLocation
import kotlinx.coroutines.channels.ProducerScope
import permission.hasLocationPermission
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resumeWithException

class UserLocationRepository(
    private val usersCollection: CollectionReference,
    private val fusedLocationDataSource: LocationTracker,
) : LocationRepository {

    override suspend fun saveGeoPoint(
        userId: String,
        geoPoint: GeoPoint
    ) {
        val mapGeoPoint = mapOf(
            "location" to geoPoint
        )
        // SetOptions.merge() leaves the document's other fields unchanged and creates the document
        // if it is missing; a failed write makes await throw, so the log line is skipped.
        val task = usersCollection.document(userId).set(
            mapGeoPoint, SetOptions.merge()
        )
        task.await()
        Logger2.debug("saveGeoPoint")
    }

    override suspend fun saveGeoHash(userId: String, geohash: String) {
        val mapGeoHash = mapOf(
            "geohash" to geohash
        )
        val task = usersCollection.document(userId).set(
            mapGeoHash, SetOptions.merge()
        )
        task.await()
        Logger2.debug("saveGeoHash")
    }

    override suspend fun saveCity(userId: String, city: String) {
        // Because the write merges, only address.city is replaced; adminArea and country already
        // in the address map are kept.
        val mapCity = mapOf(
            "address" to mapOf(
                "city" to city
            )
        )
        val task = usersCollection.document(userId).set(
            mapCity, SetOptions.merge()
        )
        task.await()
        Logger2.debug("saveCity")
    }

    override suspend fun saveAdminArea(userId: String, adminArea: String) {
        val mapAdminArea = mapOf(
            "address" to mapOf(
                "adminArea" to adminArea
            )
        )
        val task = usersCollection.document(userId).set(
            mapAdminArea, SetOptions.merge()
        )
        task.await()
        Logger2.debug("saveAdminArea")
    }

    override suspend fun saveCountry(userId: String, country: String) {
        val mapCountry = mapOf(
            "address" to mapOf(
                "country" to country
            )
        )
        val task = usersCollection.document(userId).set(
            mapCountry, SetOptions.merge()
        )
        task.await()
        Logger2.debug("saveCountry")
    }

    // One location callback flow shared by all subscribers, replaying the latest location.
    override fun getLocation(): Flow<Location> {
        val block: suspend ProducerScope<Location>.() -> Unit = { fetchCurrentLocation(fusedLocationDataSource) }
        val locationFlow = callbackFlow(block)
        // Each call to getLocation builds a separate shared flow, so sharing applies only among
        // collectors of the same returned instance. WhileSubscribed() with no timeout cancels the
        // producer when the last subscriber leaves and restarts it for the next one.
        return locationFlow.shareIn(
            fusedLocationDataSource.applicationScope,
            SharingStarted.WhileSubscribed(),
            1
        )
    }

    /**
     * Suspends until the continuation is resumed, either by the listeners it is handed or by the
     * missing-permission branch below.
     */
    override suspend fun getCurrentLocation(): Location = suspendCancellableCoroutine { continuation ->
        val fusedLocationProviderClient = fusedLocationDataSource.fusedClient
        // Without permission the caller gets a SecurityException, as the location services give.
        if (hasLocationPermission(fusedLocationDataSource.context)) {
            // This asks for the cached last known location rather than a fresh fix, so the result
            // may be stale.
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(
                    LocationSuccessListener(continuation)
                ).addOnFailureListener(
                    LocationFailureListener(
                        continuation
                    )
                )
        } else continuation.resumeWithException(SecurityException("No location permission"))
    }
}
