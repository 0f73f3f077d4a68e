package app.chat

import app.media.LoadResult
import kotlinx.coroutines.flow.Flow

/**
 * Uploads a recorded voice file and gives its download URL: Loading first, then Success.
 */
interface UploadVoiceRepository {
    fun uploadVoice(filePath: String): Flow<LoadResult<String>>
    fun uploadVoiceRecording(filePath: String): Flow<LoadResult<String>>
}
