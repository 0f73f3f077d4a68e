package onboarding.screens

import e0.r2_2
import kotlinx.coroutines.CoroutineScope

class RecorderResumeLambda(
    private val voiceRecorder: r2_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. This calls n() on the recorder, the same call RecorderPauseLambda
     * makes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        voiceRecorder.n()
    }
}
