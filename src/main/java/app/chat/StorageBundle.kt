package app.chat

import app.media.LoadResult
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/** 용도별 스토리지 인스턴스 묶음 */
class StorageBundle(
    val userStorage: StorageReference,
    val chatRoomStorage: StorageReference,
    val postsVoiceStorage: StorageReference,
    val postCommentsStorage: StorageReference
) : UploadVoiceRepository {
    // A chat voice message goes to chatRooms/<uid>/voices.
    override fun uploadVoice(filePath: String): Flow<LoadResult<String>> =
        flow { emitAll(ProfilePhotoUploader(filePath, this@StorageBundle)()) }

    // A post's voice goes to postStorage/<uid>/voices; a failed upload gives Failure.
    override fun uploadVoiceRecording(filePath: String): Flow<LoadResult<String>> =
        flow(VoicePostUploader(filePath, this)::invoke)
            .catch { e -> emit(LoadResult.Failure(exception = e as? Exception)) }
}

/** The name the wiring gives the storage bundle. */
typealias VoiceStorageRepository = StorageBundle
