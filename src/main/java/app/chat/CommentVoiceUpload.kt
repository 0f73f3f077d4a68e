package app.chat

import app.media.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/** A post comment's voice goes to postCommentsStorage/<uid>/voices (ImageUploadCoroutine). */
fun UploadVoiceRepository.uploadCommentVoice(filePath: String): Flow<LoadResult<String>> =
    flow { ImageUploadCoroutine(filePath, this@uploadCommentVoice as StorageBundle)(this) }
        .catch { e -> emit(LoadResult.Failure(exception = e as? Exception)) }
