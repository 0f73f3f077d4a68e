/*
 * Holds one SwipeSource and returns that same instance from its getter.
 */
package app.matching

import app.chat.SwipeSource

class SwipeRepositoryHolder(private val swipeDataRepository: SwipeSource) {
    fun getSwipeDataRepository(): SwipeSource = swipeDataRepository
}
