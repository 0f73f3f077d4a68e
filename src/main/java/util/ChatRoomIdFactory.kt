package util

/**
 * The id of the chat room two users share: both ids sorted and joined, so either user gets the same id.
 */
object ChatRoomIdFactory {
    fun create(uid1: String, uid2: String): String =
        listOf(uid1, uid2).sorted().joinToString("_")
}
