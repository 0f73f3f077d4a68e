package app.discovery

import app.chat.SwipeSource

/**
 * This value holder holds the [SwipeSource].
 */
internal class SwipeUserHolder(
    val swipeDataRepository: SwipeSource,
    val uid: String
)
