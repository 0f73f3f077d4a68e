/*
 * Wraps a pager scroll as a no-argument callback.
 */
package app.profile.overview

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileImageLaunchAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // The scroll suspends, so invoke only launches it and returns at once.
        scope.launch { state.animateScrollToPage(page) }
    }
}
