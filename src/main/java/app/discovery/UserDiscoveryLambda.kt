/*
 * Builds the discovery stream for one sexual orientation: stored local data is mapped to
 * geohashes, and each geohash starts an AgeFilteredUsersLambda query whose users go to the given
 * collector. Both stages use transformLatest, so a new upstream value cancels the block still
 * running for the previous one. emitAll forwards results until the collecting coroutine ends.
 */
package app.discovery

import app.chat.GeoHashLambda
import app.chat.UserRepository
import app.chat.UsersRepository
import app.model.Swipe
import app.model.UserFilter
import app.profile.update.StoredDataFlow
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class UserDiscoveryLambda(
    private val userDataRepository: UserRepository,
    private val userSession: UserSessionHolder,
    private val filter: UserFilter,
    private val currentUser: User,
    private val swipes: List<Swipe>,
    private val blocklist: List<String>,
    private val usersInPausedMode: List<String>
) {
    suspend fun collect(collector: FlowCollector<Any?>, sexualOrientation: String) {
        // The cast throws ClassCastException unless the repository is a UsersRepository, whose
        // local data store feeds the chain.
        val repo = userDataRepository as UsersRepository
        val uid = userSession.uid

        // Each new geohash replaces the running user query
        val chain = StoredDataFlow(repo.localDataStore.data)
            .transformLatest(GeoHashLambda(repo, uid))
            .transformLatest<String, Any?> { geoHash ->
                AgeFilteredUsersLambda(
                    filter,
                    currentUser,
                    userDataRepository,
                    userSession,
                    sexualOrientation,
                    swipes,
                    blocklist,
                    usersInPausedMode
                ).collect(this, geoHash)
            }

        collector.emitAll(chain)
    }
}
