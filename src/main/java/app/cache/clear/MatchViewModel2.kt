/*
 * Backs a match screen. Each swipe builds a chain of flows from repository lambdas and collects it
 * in viewModelScope. A chat room for two matched users is built as a flow and handed back to the
 * caller. Ice-breaker messages go out through the send use case. The swipe and chat paths cast the
 * repositories held by their use cases to concrete types before building flows from them, and
 * loadingState is the only state the methods share.
 */
package app.cache.clear

import androidx.lifecycle.ViewModel
import app.chat.ChatRoomRepository
import app.chat.ChatRoomSaver
import app.chat.ErrorFallbackLambda
import app.chat.LikedUserSaveLambda
import app.chat.MarkLikedYouLambda
import app.chat.SkipUserLambda
import app.chat.SwipeCounterLambda
import app.chat.SwipesRepository
import app.discovery.BooleanAndCombiner
import app.discovery.BothTrueFlowCombiner
import app.discovery.BothTrueSuspendCombiner
import app.discovery.ChatDataHolder
import app.discovery.SendChatUseCase
import app.discovery.SwipeDataHolder
import app.discovery.SwipeQueryHolder
import app.discovery.SwipeStoreHolder
import app.discovery.SwipeUserHolder
import app.discovery.UserAndChatRepos
import app.discovery.UserUpdateLambda
import app.model.MessageKind
import chat.ChatMessage
import chat2.ChatRoom
import coroutines.AppDispatchers
import coroutines.CoroutineDispatcher
import coroutines.launch
import flow.CatchFlow
import flow.CatchFlow2
import flow.CombinedFlow
import flow.Flow
import flow.LambdaFlow
import flow.TransformFlow
import flow.collect
import jp.nornevik.slo.common.models.User
import scopes.viewModelScope
import state.mutableStateOf
import util.ChatRoomIdFactory

/**
 * Four use cases are held internal and the rest private; dispatcher is used only by
 * sendIceBreaker, while both swipes run on AppDispatchers.background.
 */
class MatchViewModel2 internal constructor(
    internal val checkIfMutualLikeUseCase: SwipeQueryHolder,
    internal val checkIfAlreadyMatchedUseCase: ChatDataHolder,
    private val saveSwipeRightUseCase: SwipeDataHolder,
    private val saveSwipeLeftUseCase: SwipeStoreHolder,
    internal val getSwipeCounterUseCase: SwipeUserHolder,
     private val saveChatRoomUseCase: UserAndChatRepos,
    private val sendIceBreakerEventUseCase: SendChatUseCase,
    private val dispatcher: CoroutineDispatcher


) : ViewModel() {

    /**
     * Starts false, and in this class it is written only to false, by the swipe catch handlers.
     */
    val loadingState = mutableStateOf(false)


    fun swipeLeft(uid: String) {


        // Requires the use case's repository to be a SwipesRepository, or the cast throws inside
        // the coroutine; collect() with no action drives the chain and discards its Boolean
        // results.
        viewModelScope.launch(AppDispatchers.background) {

            (saveSwipeLeftUseCase.swipeDataRepository as SwipesRepository).let { repository ->
                val saveSkip: Flow<Boolean> =
                    LambdaFlow(SkipUserLambda(repository, uid))


                val checkMatched: Flow<Boolean> =
                    LambdaFlow(SwipeCounterLambda(repository))


                // The skip save and the counter lookup feed one combined Boolean, and the combiner
                // passed here decides how the two are joined.
                val combined: Flow<Boolean> = CombinedFlow(
                    saveSkip,
                    checkMatched,
                    combine = BothTrueSuspendCombiner()
                )


                // The loading flag is only cleared when the swipe fails
                CatchFlow(combined) {
                    loadingState.value = false

                }.collect()
            }
        }
    }

    fun swipeRight(uid: String) {


        // Same shape as swipeLeft but nested: the save and mark flows are joined first, then that
        // result is combined with the counter lookup.
        viewModelScope.launch(AppDispatchers.background) {
            (saveSwipeRightUseCase.swipeDataRepository as SwipesRepository).let { repository ->

                val saveLiked: Flow<Boolean> = LambdaFlow(LikedUserSaveLambda(repository, uid))


                val markLiked: Flow<Boolean> = LambdaFlow(MarkLikedYouLambda(repository, uid))


                val saveThenMark: Flow<Boolean> =
                    CombinedFlow(saveLiked, markLiked, combine = BothTrueFlowCombiner())

                val checkMatched: Flow<Boolean> =
                    LambdaFlow(SwipeCounterLambda(repository))


                val saveMarkAndCheckMatched: Flow<Boolean> =
                    CombinedFlow(saveThenMark, checkMatched, combine = BooleanAndCombiner())

                // The loading flag is only cleared when the swipe fails
                CatchFlow(saveMarkAndCheckMatched) {
                    loadingState.value = false
                }.collect()
            }
        }
    }


    /**
     * Launches no coroutine and collects nothing; it only builds the chain and returns it to the
     * caller.
     */
    fun createChatRoom(currentUser: User, matchedUser: User): Flow<String> {
        // Built from both user ids, and used both as the ChatRoom's id and as the value handed to
        // the saver, so the room and the result carry the same id.
        val generatedRoomId: String = ChatRoomIdFactory.create(currentUser.id, matchedUser.id)
        (saveChatRoomUseCase.chatDataRepository as ChatRoomRepository).let { repository ->
            val room: ChatRoom =
                ChatRoom(id = generatedRoomId, users = listOf(currentUser.id, matchedUser.id))

            val create: Flow<String> =
                LambdaFlow(ChatRoomSaver(repository, room, generatedRoomId))

            // Save failures go to ErrorFallbackLambda here, before the transform, so
            // UserUpdateLambda works on the guarded flow.
            val createSafe: Flow<String> = CatchFlow2(create, ErrorFallbackLambda())


            // The use case and the matched user go into the transform, which works on each String
            // the guarded flow emits.
            return TransformFlow(createSafe, UserUpdateLambda(saveChatRoomUseCase, matchedUser))
        }
    }


    fun sendIceBreaker(chatRoomId: String, hintText: String, question: String) {

        // Both sends run in order in one coroutine on the injected dispatcher: the hint goes
        // before the question, and if the first send throws, the second is never reached.
        viewModelScope.launch(dispatcher) {
            sendIceBreakerEventUseCase.sendMessage(
                chatRoomId,
                ChatMessage(
                    content = hintText,
                    type = MessageKind.EventKind.IceBreakerEvent.type
                )
            )

            // Same event type as the hint message; only the content differs.
            sendIceBreakerEventUseCase.sendMessage(
                chatRoomId,
                ChatMessage(
                    content = question,
                    type = MessageKind.EventKind.IceBreakerEvent.type
                )
            )
        }

    }

}
