/*
 * Exposes a swipe data source as a public read-only property.
 */
package app.discovery

import app.chat.SwipeSource

class SwipeRepoHolder(
    val swipeDataRepository: SwipeSource
)
