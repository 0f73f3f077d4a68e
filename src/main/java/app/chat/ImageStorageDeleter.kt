package app.chat

import android.content.Context
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await

class ImageStorageDeleter(
    private val storageRef: StorageReference,
    private val context: Context
) : UploadImageRepository {
    suspend fun deleteImage(index: Int) {
        // Objects are keyed by index. Every Exception, including cancellation, is swallowed, so
        // callers never see a failure.
        try {
            storageRef.child(index.toString()).delete().await()
        } catch (e: Exception) {
            // 削除に失敗しても何もしない
        }
    }
}
