package app.chat

import app.media.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A post comment's voice goes to postCommentsStorage/<uid>/voices (ImageUploadCoroutine). */
fun UploadVoiceRepository.uploadCommentVoice(filePath: String): Flow<LoadResult<String>> =
    flow { ImageUploadCoroutine(filePath, this@uploadCommentVoice as StorageBundle)(this) }
