/*
 * Suspend block that calls listState.e with f() minus one and 0f, only when f() is positive;
 * otherwise it does nothing.
 */
package onboarding.screens

import kotlinx.coroutines.CoroutineScope

class ScrollToEndCoroutine(
    private val listState: f7.i_2
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (listState.f() > 0) {
            listState.e(listState.f() - 1, 0f)
        }
    }
}
