@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.compose.material.ModalBottomSheetState as r2_2
import kotlinx.coroutines.CoroutineScope

class RecorderPauseLambda(
    private val voiceRecorder: r2_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same call as RecorderResumeLambda: n() on the recorder. The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        voiceRecorder.hide()
    }
}
