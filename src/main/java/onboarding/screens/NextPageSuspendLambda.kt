/*
 * Suspending block that calls e on the pager state with one more than f() and a second argument of
 * 0f.
 */
package onboarding.screens

import f7.i_2
import kotlinx.coroutines.CoroutineScope

class NextPageSuspendLambda(
    private val pagerState: i_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.e(pagerState.f() + 1, 0f)
    }
}
