/*
 * Turns a geohash and the search filter into a stream of candidate users and forwards it into the
 * given collector. The filter distance and the current user's id pick one of three sources: a
 * first page in id order, a later page resuming after that id, or a radius query around the
 * decoded point. Both paging queries match the sex field to the given orientation, and every
 * source receives the same age range, swiped ids, blocklist and paused-mode ids.
 */
package app.discovery

import app.chat.CandidateFlow
import app.chat.ErrorEmitLambda
import app.chat.GeoQueryLoader
import app.chat.NextPageErrorLambda
import app.chat.SuggestedUsersFlow
import app.chat.UserCountLogger
import app.chat.UserListFlow
import app.chat.UserListFlow3
import app.chat.UserRepository
import app.chat.UsersFetchedLogger
import app.chat.UsersRepository
import app.firestore.flow.FirestoreFlows
import app.geo.GeoLocation
import app.logging.DebugLog
import app.model.AgeRange
import app.model.Swipe
import app.model.UserFilter
import com.google.firebase.firestore.GeoPoint
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class AgeFilteredUsersLambda(
    private val filter: UserFilter,
    private val currentUser: User,
    private val userDataRepository: UserRepository,
    private val userSession: UserSessionHolder,
    private val sexualOrientation: String,
    private val swipes: List<Swipe>,
    private val blocklist: List<String>,
    private val usersInPausedMode: List<String>
) {
    suspend fun collect(collector: FlowCollector<Any?>, geoHash: String) {
        // Decoding gives the centre point, which only the radius branch reads.
        val position = GeoLocation.locationFromHash(geoHash)
        val location = GeoPoint(position.latitude, position.longitude)
        val range = AgeRange(filter.ageRangeStart, filter.ageRangeEnd)
        // The cast throws ClassCastException unless the repository is a UsersRepository, which
        // supplies the users collection queried here.
        val repo = userDataRepository as UsersRepository
        val query = repo.usersCollection

        // A distance of 100 means no distance limit: page through users instead of a geo query
        val chain = when {
            // An empty id means there is no cursor yet, so the first 30 users in id order are
            // requested.
            filter.distance == 100 && currentUser.id.isEmpty() -> {
                DebugLog.log("getAgeFilteredUsers")
                val firstPage = query
                    .orderBy("id")
                    .whereEqualTo("sex", sexualOrientation)
                    .limit(30L)

                UserListFlow(
                    FirestoreFlows.querySnapshots(firstPage)
                ).run {
                    // onCompletion sits before catch, so the count logger also runs when the flow
                    // fails; flowOn moves the snapshot listening and both handlers onto the IO
                    // dispatcher.
                    SuggestedUsersFlow(
                        this,
                        userSession.uid,
                        swipes.map { it.id },
                        range,
                        blocklist,
                        usersInPausedMode
                    ).onCompletion(UserCountLogger())
                        .catch(ErrorEmitLambda())
                        .flowOn(Dispatchers.IO)
                }
            }

            // A non-empty id acts as a cursor: startAfter resumes the id ordering just past it, 30
            // users at a time.
            filter.distance == 100 -> {
                DebugLog.log("getAgeFilteredUsersNext")
                val continuePage = query
                    .orderBy("id")
                    .startAfter(currentUser.id)
                    .whereEqualTo("sex", sexualOrientation)
                    .limit(30L)

                UserListFlow3(
                    FirestoreFlows.querySnapshots(continuePage)
                ).run {
                    CandidateFlow(
                        this,
                        userSession.uid,
                        swipes.map { it.id },
                        range,
                        blocklist,
                        usersInPausedMode
                    ).onCompletion(UsersFetchedLogger())
                        .catch(NextPageErrorLambda())
                        .flowOn(Dispatchers.IO)
                }
            }

            else -> {
                // Miles to meters
                val radiusMeters = filter.distance * 1.60934 * 1000

                // Example: a distance of 50 gives 50 × 1.60934 × 1000 ≈ 80,467 meters;
                // GeoQueryLoader is the producer block for this callbackFlow.
                callbackFlow(
                    GeoQueryLoader(
                        location,
                        radiusMeters,
                        repo,
                        userSession.uid,
                        sexualOrientation,
                        range,
                        swipes,
                        blocklist,
                        usersInPausedMode
                    )
                )
            }
        }

        // emitAll suspends until the chosen flow ends or the collecting coroutine is cancelled.
        collector.emitAll(chain)
    }

}
