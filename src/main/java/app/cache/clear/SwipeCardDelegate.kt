package app.cache.clear

import app.chat.ChatRoomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import util.ChatRoomIdFactory

/** The swipe-card delegate the likes screens ask: the match view model. */
typealias SwipeCardDelegateImpl = MatchViewModel2

/** Whether the two users are matched already: their chat room (the id both ids make) exists; a missing one comes as an empty ChatRoom(). */
fun MatchViewModel2.checkAlreadyMatchedUseCase(currentUid: String, uid: String): Flow<Boolean> =
    (checkIfAlreadyMatchedUseCase.chatDataRepository as ChatRoomRepository)
        .observeChatRoom(ChatRoomIdFactory.create(currentUid, uid))
        .map { it != null && it.users.isNotEmpty() }
