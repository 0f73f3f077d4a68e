package app.chat

import app.geo.GeoLocation
import app.geocode.GeoHashCell
import app.media.PagedResult
import app.model.AgeRange
import app.model.Swipe
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.GeoPoint
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow

/**
 * The radius query: the users whose geohash lies in the cells around location that cover
 * radiusMeters, one query per cell; once all have answered, NearbyMatchFilter keeps those within
 * the radius, of the searched sex and age, not the current user, not swiped, blocked or paused,
 * at most 30, and sends them as one page.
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
        val tasks = queryBounds().map { (start, end) ->
            repository.usersCollection.orderBy("geohash").startAt(start).endAt(end).get()
        }
        // The swipes list holds the liked and the skipped users alike; paused users are left out
        // as blocked ones are.
        Tasks.whenAllComplete(tasks).addOnCompleteListener(
            NearbyMatchFilter(
                tasks, GeoLocation(location.latitude, location.longitude), radiusMeters, currentUserId, sexualOrientation,
                ageRange, swipes.map { it.id }, emptyList(), blocklist + usersInPausedMode, scope
            )
        )
        scope.awaitClose { }
    }

    /**
     * The geohash ranges to query: at the finest precision whose cell is at least the radius high
     * and wide, the cells of the centre and of the eight points a radius away along the axes and
     * diagonals (together they cover the circle). Where no precision is wide enough, the whole range.
     */
    private fun queryBounds(): List<Pair<String, String>> {
        val latitude = location.latitude
        val longitude = location.longitude
        val latDelta = radiusMeters / 110574.0
        val lonDelta = radiusMeters / (111320.0 * cos(Math.toRadians(latitude))).coerceAtLeast(1e-9)
        val precision = (10 downTo 1).firstOrNull { p ->
            180.0 / 2.0.pow(5 * p / 2) >= latDelta && 360.0 / 2.0.pow(ceil(5 * p / 2.0)) >= lonDelta
        } ?: return listOf("" to "~")
        return listOf(-1, 0, 1).flatMap { i ->
            listOf(-1, 0, 1).map { j ->
                val lon = ((longitude + j * lonDelta + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
                GeoHashCell((latitude + i * latDelta).coerceIn(-90.0, 90.0), lon, precision).hash
            }
        }.distinct().map { it to it + "~" }
    }
}
