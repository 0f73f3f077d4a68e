/*
 * Uploads a local file to user storage and reports the steps as LoadResult values: Loading first,
 * then Success carrying the download URL as a string.
 */
package app.chat

import android.net.Uri
import app.chat.StorageBundle
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import java.io.File

class UploadPhotoLambda(
    private val localPath: String,
    private val repository: StorageBundle
) : suspend (FlowCollector<LoadResult<Any>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<LoadResult<Any>>) {
        val loading = LoadResult.Loading
        collector.emit(loading)
        val uri = Uri.fromFile(File(localPath))
        val taskSnapshot = repository.userStorage
            .child(uri.lastPathSegment.toString())
            .putFile(uri)
            .await()
        // The URL is requested only after the upload's await returns; a failure in either await
        // throws, so Success is never emitted after Loading.
        val downloadUrl = taskSnapshot.storage.downloadUrl.await()
        val loadResult = LoadResult.Success(downloadUrl.toString())
        collector.emit(loadResult)
    }
}
