/*
 * Runs the upload so that its states go into a flow. Each state is then passed to
 * UpdateImageListAction, and flatMapConcat collects the resulting flows one after another in the
 * order the states arrive.
 */
package app.avatar

import android.net.Uri
import app.chat.ImageStorageDeleter
import app.chat.UploadImage
import app.chat.UploadImageRepository
import app.chat.UserRepository
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class UploadImageUseCase constructor(
    val uploadImageRepository: UploadImageRepository,
    val userDataRepository: UserRepository,
    val uid: String,
) {

    // Each upload state is turned into a flow of results by UpdateImageListAction
    suspend fun execute (imageUri: Uri, images: MutableList<String> = mutableListOf(), index: Int = 0) =
        flow { UploadImage(uploadImageRepository as ImageStorageDeleter, index, imageUri).upload(this) }
            .flatMapConcat(UpdateImageListAction(images, index, this))
}
