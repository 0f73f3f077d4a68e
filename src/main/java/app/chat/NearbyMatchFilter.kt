/*
 * Runs once a batch of Firestore query tasks completes, and merges their documents into at most 30
 * candidate users for a nearby-match page. Each document's location is validated and measured
 * against center with the haversine formula. Users inside radiusMeters are then filtered by id,
 * gender, inclusive age range and the liked, passed and blocked lists. The outcome is sent to the
 * producer scope as a PageSuccess tagged AGE_AND_LOCATION, or as a PageFailure when nothing
 * matched.
 */
package app.chat

import util.UserMapper
import util.emptyUser
import app.geocode.GeoCoordinates
import app.media.AgeVerificationMode
import app.media.PagedResult
import app.model.AgeRange
import app.geo.GeoLocation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.channels.ProducerScope

class NearbyMatchFilter(
    private val items: List<Task<QuerySnapshot>>,
    private val center: GeoLocation,
    private val radiusMeters: Double,
    private val currentUid: String,
    private val gender: String,
    private val ageRange: AgeRange,
    private val likedUids: List<String>,
    private val passedUids: List<String>,
    private val blockedUids: List<String>,
    private val callback: ProducerScope<PagedResult>
) : OnCompleteListener<List<Task<*>>> {
    override fun onComplete(task: Task<List<Task<*>>>) {
        val result = mutableListOf<User>()
        // Results are read from items in list order, so earlier tasks fill the 30 slots first.
        for (item in items) {
            // result is read only from tasks that completed successfully; a failed task adds no
            // documents.
            val querySnapshot = if (item.isSuccessful) item.result else null
            val documents = if (querySnapshot != null) querySnapshot.documents else emptyList()
            for (document in documents) {
                val coordinate2 = document.get("location", GeoPoint::class.java)
                // A document with no location field is treated as latitude and longitude 0.0, then
                // validated and measured like any other point.
                val t = coordinate2?.latitude ?: 0.0
                val latitude = t
                val longitude = coordinate2?.longitude ?: 0.0
                val valid = GeoCoordinates.isValid(latitude, longitude)
                if (!valid) {
                    // An invalid coordinate throws out of onComplete, so no page result is sent
                    // for the whole batch.
                    throw IllegalArgumentException("Not a valid geo location: $latitude, $longitude")
                }
                val latHalfDiff = Math.toRadians(latitude - center.latitude) / 2
                val lonHalfDiff = Math.toRadians(longitude - center.longitude) / 2
                val a = Math.sin(latHalfDiff) * Math.sin(latHalfDiff) +
                    Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(center.latitude)) * Math.sin(lonHalfDiff) * Math.sin(
                    lonHalfDiff
                )

                // Haversine distance in meters
                val distanceMeters = 1.27359893E7 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
                if (distanceMeters <= radiusMeters) {
                    var user = document.toObject(User::class.java)
                    if (user == null) {
                        // A document that maps to null becomes UserMapper.emptyUser() and still
                        // goes through the filters below.
                        user = UserMapper.emptyUser()
                    }
                    if (user.id != currentUid && user.gender == gender) {
                        val start = ageRange.start
                        val end = ageRange.end
                        val age = user.age
                        // Both bounds are inclusive: with a range of 18 to 25, ages 18 and 25 pass
                        // and 26 is rejected.
                        if (start <= age && age <= end) {
                            if (!likedUids.contains(user.id) && !passedUids.contains(
                                    user.id
                                ) && !blockedUids.contains(user.id)
                            ) {
                                // break leaves only this snapshot's document loop. Later tasks are
                                // still scanned, but each stops at its first match once 30 users
                                // are held, so the list never grows past 30.
                                if (result.size >= 30) {
                                    break
                                }
                                result.add(user)
                            }
                        }
                    }
                }
            }
        }
        // No match at all, including the case where every task failed, gives PageFailure rather
        // than an empty success.
        val pageResult = if (result.isEmpty()) PagedResult.PageFailure() else PagedResult.PageSuccess(
            result,
            AgeVerificationMode.AGE_AND_LOCATION
        )
        callback.trySend(pageResult)
    }
}
