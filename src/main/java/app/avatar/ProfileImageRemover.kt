/*
 * Drops the image at index from the caller's list and saves the shortened list as the user's
 * profile images. It then deletes the uploaded image at that same index.
 */
package app.avatar

import app.chat.UploadImageRepository
import app.chat.UserRepository

class ProfileImageRemover(
    private val uploadImageRepository: UploadImageRepository,
    private val userDataRepository: UserRepository,
    private val uid: String
) {
    suspend fun removeImageAndSync(images: MutableList<String> = mutableListOf(), index: Int): List<String> {
        // An out-of-range index throws here, before either repository is called. The caller's list
        // is changed in place and returned.
        images.removeAt(index)
        userDataRepository.setProfileImages(uid, images)
        uploadImageRepository.deleteImage(index)

        return images
    }
}
