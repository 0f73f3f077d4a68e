/*
 * Bundles a user with avatar, distance, swipe-card state and Compose states for card index and
 * voice progress.
 */
package app.userstate

import androidx.compose.runtime.MutableState
import app.core.StableMarker
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import swipe.SwipeCardState

/**
 * Both MutableState fields change in place, so Compose recomposes without replacing this object.
 */
data class UserState(val user: User = User(),
                     val state: SwipeCardState,
                     val avatar: Avatar,
                     val distance: Double,
                     val cardIndex: MutableState<Int>,
                     val voiceProgress: MutableState<Float>)
    : StableMarker()
