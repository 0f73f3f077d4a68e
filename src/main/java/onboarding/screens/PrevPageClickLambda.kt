/*
 * Click handler that launches PrevPageSuspendLambda on the given scope, so the tap returns at once
 * while the page step suspends.
 */
package onboarding.screens

import f7.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrevPageClickLambda(
    private val coroutineScope: CoroutineScope,
    private val pagerState: i_2
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch(block = PrevPageSuspendLambda(pagerState))
    }
}
