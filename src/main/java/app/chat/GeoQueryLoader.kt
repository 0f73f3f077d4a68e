package app.chat

import app.media.AgeVerificationMode
import app.media.PagedResult
import app.model.AgeRange
import app.model.Swipe
import com.google.firebase.firestore.GeoPoint
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The radius query: users of the searched sex whose geohash lies within radiusMeters of location,
 * less the current user, swiped, blocked and paused users and ages out of range, as one last page.
 */
class GeoQueryLoader(
    private val location: GeoPoint,
    private val radiusMeters: Double,
    private val repository: UsersRepository,
    private val currentUserId: String,
    private val sexualOrientation: String,
    private val ageRange: AgeRange,
    private val swipes: List<Swipe>,
    private val blocklist: List<String>,
    private val usersInPausedMode: List<String>
) : suspend (ProducerScope<PagedResult>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<PagedResult>) {
        val swipedIds = swipes.map { it.id }
        val registration = repository.usersCollection
            .whereEqualTo("sex", sexualOrientation)
            .addSnapshotListener { snapshot, error ->
                if (error != null || snapshot == null) {
                    scope.trySend(PagedResult.PageFailure(error?.message, error))
                    return@addSnapshotListener
                }
                val users = snapshot.documents.mapNotNull { it.toObject(User::class.java) }.filter { user ->
                    user.id != currentUserId &&
                        user.id !in swipedIds &&
                        user.age in ageRange.start..ageRange.end &&
                        user.id !in blocklist &&
                        user.id !in usersInPausedMode &&
                        user.geohash.isNotEmpty() &&
                        distanceMeters(user.geohash) <= radiusMeters
                }
                scope.trySend(PagedResult.PageSuccess(users, AgeVerificationMode.AGE_AND_LOCATION, true))
            }
        scope.awaitClose { registration.remove() }
    }

    private fun distanceMeters(geoHash: String): Double {
        val other = app.geo.GeoLocation.locationFromHash(geoHash)
        val lat1 = Math.toRadians(location.latitude)
        val lat2 = Math.toRadians(other.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(other.longitude - location.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 6371000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }
}
