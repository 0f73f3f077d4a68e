/*
 * Runs an upload block on the IO dispatcher, hands its errors to ErrorEmitter and maps each upload
 * state to a new one-item flow; only a Success triggers the user-record writes, made in order
 * before Success is emitted.
 */
package app.avatar

import app.chat.ErrorEmitter
import app.chat.StorageBundle
import app.chat.UploadPhotoLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * Uploads a voice file and, once it succeeds, stores its url, duration and amplitudes for the user.
 */
class VoiceUploader(
    private val uploadVoiceRepository: app.chat.UploadVoiceRepository,
    private val userDataRepository: app.chat.UserRepository,
    private val uid: String,
) {
    /**
     * Loading and Failure are emitted as fresh values, so a Failure's own contents are not carried
     * over.
     */
    suspend fun uploadVoice(
        localFilePath: String,
        durationSeconds: Int,
        amplitudes: List<Int>,
    ): Flow<app.media.LoadResult<Any>> =
        flow(UploadPhotoLambda(localFilePath, uploadVoiceRepository as StorageBundle))
            .flowOn(Dispatchers.IO)
            .catch(ErrorEmitter())
            .flatMapLatest { result ->
                when (result) {
                    is app.media.LoadResult.Loading -> flow { emit(app.media.LoadResult.Loading) }
                    is app.media.LoadResult.Failure -> flow { emit(app.media.LoadResult.Failure()) }
                    is app.media.LoadResult.Success<*> -> {
                        // The upload's success value is taken as the file's url; a non-String
                        // value makes this cast throw.
                        val url = result.value as String
                        userDataRepository.setVoice(uid, url)
                        userDataRepository.setVoiceDuration(uid, durationSeconds)
                        userDataRepository.setVoiceAmplitude(uid, amplitudes)
                        // The emitted Success wraps the whole upstream result, not the url string.
                        flow { emit(app.media.LoadResult.Success(result)) }
                    }
                }
            }
}
