/*
 * Uploads a local file to chat-room storage under a name made of the current epoch milliseconds
 * and the file's last path segment. It emits Loading first, then Success with the stored object's
 * download URL as a string.
 */
package app.chat

import android.net.Uri
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import app.media.LoadResult
import java.io.File
import java.util.Date

class ProfilePhotoUploader(
    private val filePath: String,
    private val storage: StorageBundle
) {
    suspend operator fun invoke() = flow {
        emit(LoadResult.Loading)

        // Get the file URI.
        val file = Uri.fromFile(File(filePath))

        // Upload file to the path
        val uploadTask: UploadTask = storage
            .chatRoomStorage.child("${Date().time}_${file.lastPathSegment}")
            .putFile(file)

        // If the upload or the URL lookup fails, await throws, so the flow ends without a Success.
        val uploadTaskSnapshot: UploadTask.TaskSnapshot =
            uploadTask.await()

        val downloadUrl: Uri =
            uploadTaskSnapshot
                .storage
                .downloadUrl
                .await()

        emit(LoadResult.Success(downloadUrl.toString()))
    }
}
