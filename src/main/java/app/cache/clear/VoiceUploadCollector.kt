/*
 * Maps the results of a voice upload flow onto VoiceUploadViewModel's three flags by writing its
 * internal fields directly.
 */
package app.cache.clear

import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class VoiceUploadCollector(
    private val viewModel: VoiceUploadViewModel
) : FlowCollector<LoadResult<*>> {
    override suspend fun emit(value: LoadResult<*>) {
        // Success sets saved and succeeded to true, and failure sets both to false; both end
        // uploading. Loading is ignored, so uploading stays true until one of them arrives.
        when (value) {

            is LoadResult.Success<*> -> {
                viewModel._onSaveVoice.emit(true)
                viewModel._isVoiceUploading.emit(false)
                viewModel._voiceUploadSuccess.emit(true)
            }

            is LoadResult.Failure -> {
                viewModel._onSaveVoice.emit(false)
                viewModel._isVoiceUploading.emit(false)
                viewModel._voiceUploadSuccess.emit(false)
            }

            is LoadResult.Loading -> {
                // No operation for loading state
            }

        }
    }
}
