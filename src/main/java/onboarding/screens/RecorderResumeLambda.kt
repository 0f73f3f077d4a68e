/*
 * Suspending block that hides the given modal bottom sheet, just as RecorderPauseLambda does;
 * OptionSelectedLambda launches it right after starting an upload.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class RecorderResumeLambda(
    private val voiceRecorder: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        voiceRecorder.hide()
    }
}
