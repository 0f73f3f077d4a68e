/*
 * Uploads a local file to Firebase Storage. It emits Loading first, then Success with the download
 * URL once both the upload and the URL lookup finish.
 */
package app.chat

import android.net.Uri
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import java.io.File
import java.util.Date

class ImageUploadCoroutine(
    private val filePath: String,
    private val postCommentsStorage: StorageBundle,
) {

    suspend operator fun invoke(collector: FlowCollector<LoadResult<String>>) {
        collector.emit(LoadResult.Loading)
        val file = Uri.fromFile(File(filePath))
        val fileRef = file.run {
            // Putting the current epoch milliseconds before the file name, as in
            // <millis>_photo.jpg, gives repeated uploads distinct names.
            postCommentsStorage.postCommentsStorage.child("${Date().time}_$lastPathSegment")
        }
        // If either await fails, the exception propagates and no result after Loading is emitted.
        fileRef.putFile(file).await()
        val downloadUri = fileRef.downloadUrl.await()
        collector.emit(LoadResult.Success(downloadUri.toString()))
    }
}
