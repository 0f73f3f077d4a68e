/*
 * Returns a copy of the badge settings with the chat badge flag set to true, leaving the input
 * unchanged.
 */
package app.profile.update

import app.data.BadgeSettings
import com.google.protobuf.MessageLite as Message

fun ShowBadgeForChat(state: BadgeSettings): Message {
    return state.toBuilder().setShouldShowBadgeForChat(true).build()
}
