/*
 * A suspending action that hides the modal bottom sheet. Its coroutine suspends until the hide
 * finishes, and CropResultHandler launches it.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class SaveProfileSuspendLambda(
    private val repository: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        repository.hide()
    }
}
