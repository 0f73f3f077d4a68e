/*
 * Adapts a coroutine launch into a no-argument callback: each call starts a new
 * NextPageSuspendLambda, built from the stored repository, in the stored scope.
 */
package onboarding.screens

import f7.i_2
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [NextPageSuspendLambda] for the given [repository] in [scope].
 */
internal class LaunchRepositoryAction(
    private val scope: CoroutineScope,
    private val repository: i_2,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(
            block = NextPageSuspendLambda(pagerState = repository)
        )
    }
}
