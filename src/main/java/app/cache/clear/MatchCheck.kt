package app.cache.clear

import app.chat.IsLikedChecker
import app.chat.SwipesRepository
import app.discovery.SwipeQueryHolder
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The swipe view model the match check (LoadUserCoroutine, LoadUserCollector) works through. */
typealias AppComponent = MatchViewModel2

internal val MatchViewModel2.swipeQueryHolder: SwipeQueryHolder get() = checkIfMutualLikeUseCase

internal val SwipeQueryHolder.swipeRepository: SwipesRepository get() = swipeDataRepository as SwipesRepository

/** Whether the other user has liked the current user, as a flow of one value. */
internal fun flow(checker: IsLikedChecker): Flow<Boolean> = kotlinx.coroutines.flow.flow { with(checker) { invoke() } }

/** Hands the new chat room's id, with the matched user, to the match callback. */
class UserCallback(private val callback: (User, String) -> Unit, private val user: User) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        UserCallbackContinuation(callback, user, value).run()
    }
}
