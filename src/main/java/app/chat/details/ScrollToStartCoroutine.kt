package app.chat.details

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [scrollState] to the first item.
 *
 * Run inside a coroutine scope to await for the scroll to complete.
 */
internal class ScrollToStartCoroutine(private val scrollState: LazyListState) {
    /**
     * This suspends the caller until the scroll to item 0, offset 0 returns.
     */
    suspend fun run(scope: CoroutineScope) {
        scrollState.scrollToItem(0, 0)
    }
}
