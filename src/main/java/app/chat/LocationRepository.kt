/*
 * Declares suspend writers, one per location field of a user, plus two reads of the device
 * position: a stream of updates and a single current fix.
 */
package app.chat

import android.location.Location
import com.google.firebase.firestore.GeoPoint
import kotlinx.coroutines.flow.Flow

/**
 * The device location and the location fields of users/{uid}; UserLocationRepository implements it.
 */
interface LocationRepository {
    suspend fun saveGeoPoint(userId: String, geoPoint: GeoPoint)
    suspend fun saveGeoHash(userId: String, geohash: String)
    suspend fun saveCity(userId: String, city: String)
    suspend fun saveAdminArea(userId: String, adminArea: String)
    suspend fun saveCountry(userId: String, country: String)
    fun getLocation(): Flow<Location>
    /**
     * Gives one Location when it resumes, unlike getLocation's stream.
     */
    suspend fun getCurrentLocation(): Location
}
