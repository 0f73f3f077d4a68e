/*
 * Loads the receiver of each access request through getUsers, then lets UserPairFlow zip every
 * user list that flow yields with the same requests.
 */
package app.privacy.sync

import app.model.SecretAccessRequest
import app.privacy.model.UserPair
import kotlinx.coroutines.flow.FlowCollector

class ReceiverCollectLambda(
    private val params: PrivacySyncParams
) : suspend (FlowCollector<List<UserPair>>, List<SecretAccessRequest>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<UserPair>>,
        accessReqs: List<SecretAccessRequest>
    ) {
        // The ids keep the request order because the pairing step matches users to requests by
        // index alone.
        val pk = accessReqs.map { it.receiver }
        val flowUsers = params.userDataRepository.getUsers(pk)
        // Pairs each loaded user with its request before passing them on
        flowUsers.collect(UserPairFlow(collector, accessReqs))
    }
}
