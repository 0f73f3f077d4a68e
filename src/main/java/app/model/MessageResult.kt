/*
 * Outcome of a message step: Success holds a typed item, while Failure and Empty extend
 * MessageResult<Nothing>, so they fit any T.
 */
package app.model

import app.core.StableMarker as Message

sealed class MessageResult<out T : Message> {
    data class Success<out T : Message>(val message: T) : MessageResult<T>()
    data class Failure(val message: Message) : MessageResult<Nothing>()
    object Empty : MessageResult<Nothing>()
}
