/*
 * Pairs each incoming user list with the stored requests index by index, then passes one pair list
 * upstream per value.
 */
package app.privacy.sync

import app.model.SecretAccessRequest
import app.privacy.model.UserPair
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector

class ZippedUserFlow<T>(
    private val upstream: FlowCollector<List<UserPair>>,
    private val other: List<SecretAccessRequest>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, and any value that is not a list throws ClassCastException here.
        val thisUsrs = (value as List<User>).iterator()
        val otherUsrs = this.other.iterator()

        val pairs = mutableListOf<UserPair>()

        // Ends at the shorter side, so 2 users and 4 requests yield 2 pairs, and the rest are
        // dropped.
        while (thisUsrs.hasNext() && otherUsrs.hasNext()) {
            pairs.add(UserPair(thisUsrs.next(), otherUsrs.next()))
        }

        upstream.emit(pairs)
    }
}
