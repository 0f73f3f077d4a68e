package app.discovery

import app.chat.SwipeSource

/**
 * This value holder holds the [SwipeSource].
 */
internal class SwipeDataHolder(
    val swipeDataRepository: SwipeSource
)
