/*
 * Suspending block that calls e with f() minus one and 0f only when f() is above zero, so that
 * argument never goes negative.
 */
package onboarding.screens

import f7.i_2
import kotlinx.coroutines.CoroutineScope

class PrevPageSuspendLambda(
    private val pagerState: i_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.f() > 0) {
            pagerState.e(pagerState.f() - 1, 0f)
        }
    }
}
