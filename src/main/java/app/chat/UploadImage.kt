/*
 * Uploads an image to storage under the user's id and reports progress to a collector. It sends
 * Loading first, then either Success with the download URL or Failure.
 */
package app.chat

import android.net.Uri
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class UploadImage(
    private val storageRef: ImageStorageDeleter,
    private val userId: Int,
    private val imageUri: Uri
) {
    suspend fun upload(collector: FlowCollector<LoadResult<String>>) {
        // LOADING STATE
        try {
            // Loading is emitted inside the try, so an error while emitting it also ends in
            // Failure.
            collector.emit(LoadResult.Loading)
            // ファイルアップロードを開始
            val uploadTask = storageRef.storageRef
                .child(userId.toString())
                .putFile(imageUri)
            // The upload must finish before its snapshot can give the download URL.
            val snapshot = uploadTask.await()
            // ダウンロードURLをサーバーから取得する
            val urlTask = snapshot.storage
                .downloadUrl
            val downloadUrl = urlTask.await()
            val imageUrl = downloadUrl.toString()
            // SUCCESS
            collector.emit(LoadResult.Success(imageUrl))
        } catch (e: java.lang.Exception) {
            // FAILURE
            collector.emit(LoadResult.Failure(exception = e))
        }
    }
}
