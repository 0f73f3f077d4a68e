package app.chat

/**
 * The name the use cases give the chat room repository.
 */
typealias ChatDataRepository = ChatRoomRepository
