/*
 * Deletes the Storage child named after an image index, so index 3 removes child "3" under
 * storageRef.
 */
package app.chat

import android.content.Context
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await

class ImageStorageDeleter(
    val storageRef: StorageReference,
    val context: Context
) : UploadImageRepository {
    override suspend fun deleteImage(index: Int) {
        // Every exception is swallowed, so callers cannot tell whether the deletion happened.
        try {
            storageRef.child(index.toString()).delete().await()
        } catch (e: Exception) {
            // 削除に失敗しても何もしない
        }
    }
}
