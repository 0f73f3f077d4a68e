/*
 * Pushes the user's profile image list into the upload photos model through updateImages, using an
 * empty list when the user has none.
 */
package app.profile.edit

import app.cache.clear.updateImages
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

internal class ProfileImagesSaver(
    private val model: ProfileViewModel,
    private val user: User
) {
    suspend fun run() {
        val uriList = user.profileImages ?: emptyList()
        with(model.editProfileDelegateImpl.uploadPhotosModel) {
            updateImages(this, uriList)
        }
    }

}
