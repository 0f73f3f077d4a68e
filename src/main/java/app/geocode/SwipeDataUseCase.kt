/*
 * Reads the swipe cache once, taking the first emission under CachePolicy.ALWAYS, and hands a
 * mutable copy to SwipesCacheCleanup, which keeps only today's swipes and writes them back. An
 * empty source flow makes first() throw.
 */
package app.geocode

import app.chat.CachePolicy
import app.chat.SwipesRepository
import app.chat.SwipesSource
import app.model.Swipe
import kotlinx.coroutines.flow.first

class SwipeDataUseCase(
    val swipeDataRepository: SwipesSource,
) {
    /** The start-up cleanup: the cached swipes go through SwipesCacheCleanup. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() =
        SwipesCacheCleanup(this)((swipeDataRepository.getSwipes(CachePolicy.ALWAYS).first() as List<Swipe>).toMutableList())
}
