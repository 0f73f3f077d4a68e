/*
 * Turns each list of users from an upstream flow into one paged result of swipe candidates.
 * collect hands every upstream list to a CandidateCollector. That collector drops the current
 * user, blocked, swiped and matched ids, and anyone outside the age range, then emits exactly one
 * PagedResult for the list.
 */
package app.chat

import app.media.AgeVerificationMode
import app.media.PagedResult
import app.model.AgeRange
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.emptyUser

class CandidateFlow(
    private val upstream: Flow<List<User>>,
    private val currentUid: String,
    private val blockedIds: List<String>,
    private val ageRange: AgeRange,
    private val swipedIds: List<String>,
    private val matchedIds: List<String>
) : Flow<PagedResult> {
    override suspend fun collect(collector: FlowCollector<PagedResult>) {
        upstream.collect(
            CandidateCollector(
                collector,
                currentUid,
                blockedIds,
                ageRange,
                swipedIds,
                matchedIds
            )
        )
    }

    class CandidateCollector(
        private val collector: FlowCollector<PagedResult>,
        private val currentUid: String,
        private val blockedIds: List<String>,
        private val ageRange: AgeRange,
        private val swipedIds: List<String>,
        private val matchedIds: List<String>
    ) : FlowCollector<List<User>> {
        override suspend fun emit(users: List<User>) {
            val queryType = AgeVerificationMode.AGE_ONLY
            // The age range is inclusive at both ends, so start 18 and end 25 keep users aged 18
            // and 25.
            val result = users.filter { it ->
                it.id != currentUid &&
                        it.id !in blockedIds &&
                        it.age in ageRange.start..ageRange.end &&
                        it.id !in swipedIds &&
                        it.id !in matchedIds
            }
            val data = if (result.isNotEmpty()) {
                // The end is judged on the unfiltered list size, not on how many passed. If 30
                // users arrive and only 2 pass, isEnd is false. If 29 arrive, isEnd is true.
                val isEnd: Boolean = users.size < 30
                PagedResult.PageSuccess(
                    items = result,
                    queryType = queryType,
                    isEnd = isEnd
                )
            } else {
                // When nothing passes, the last raw user becomes next so paging can continue past
                // it; an empty input list gives emptyUser() instead.
                PagedResult.PageRetry(
                    next = users.lastOrNull() ?: emptyUser(),
                    queryType = queryType
                )
            }
            collector.emit(data)
        }
    }
}
