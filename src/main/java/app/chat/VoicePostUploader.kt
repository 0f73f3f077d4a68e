/*
 * Uploads a local voice file into the posts voice storage and reports to the collector, first
 * Loading and then Success with the download URL string.
 */
package app.chat

import android.net.Uri
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import java.io.File
import java.util.Date

class VoicePostUploader(
    private val filePath: String,
    private val repository: StorageBundle
) {

    suspend operator fun invoke(collector: FlowCollector<LoadResult<String>>) {
        collector.emit(LoadResult.Loading)
        val fileUri = Uri.fromFile(File(filePath))
        val voiceRef = repository.postsVoiceStorage.child(
            "${Date().time}_${fileUri.lastPathSegment}"
        )
        val uploadTask = voiceRef.putFile(fileUri)
        // Awaits the upload, then requests the download URL from the uploaded reference.
        val uri = uploadTask.await().storage.downloadUrl
        val downloadUrl = uri.await()
        collector.emit(LoadResult.Success(downloadUrl.toString()))
    }
}
