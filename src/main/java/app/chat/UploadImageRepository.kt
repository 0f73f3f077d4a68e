package app.chat

/**
 * Where profile images are kept: one stored object per image slot.
 */
interface UploadImageRepository {
    suspend fun deleteImage(index: Int)
}
