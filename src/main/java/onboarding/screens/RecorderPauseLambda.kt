/*
 * Suspending block that hides the modal bottom sheet; hide() suspends until the sheet's hide
 * animation finishes. Its body is the same as RecorderResumeLambda's.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class RecorderPauseLambda(
    private val voiceRecorder: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        voiceRecorder.hide()
    }
}
