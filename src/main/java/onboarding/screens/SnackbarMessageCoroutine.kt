/*
 * Suspend block, passed to launch, that shows its fixed message through the scaffold's snackbar
 * host and suspends until that snackbar is dismissed.
 */
package onboarding.screens

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class SnackbarMessageCoroutine(
    private val scaffoldState: ScaffoldState,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.snackbarHostState.showSnackbar(message)
    }
}
