package app.chat

import c6.j_2
import kc.k_2
import kotlinx.coroutines.flow.FlowCollector

// Adds the current user to the other user's "likedYouUsers" list, then emits true.
class MarkLikedYouLambda(private val repository: SwipesRepository, private val userId: String) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Written under userId's entry and keyed by currentUid, the reverse direction of
        // SkipUserLambda's write.
        j_2.b(
            repository.swipesCollection.r(userId).b("likedYouUsers")
                .r(repository.currentUid).f(
                mapOf("id" to repository.currentUid, "createdAt" to k_2.a)
            )
        )
        // Only reached if the call above returns without throwing.
        collector.emit(true)
    }
}
