/*
 * A suspending action for a coroutine scope that checks the sheet state's o() and calls n() if it
 * returns true, otherwise p().
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ConditionalSaveSuspendLambda(
    private val repository: ModalBottomSheetState
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (repository.o()) {
            repository.n()
        } else {
            repository.p()
        }
    }
}
