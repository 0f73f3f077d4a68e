/*
 * Reacts to the result for one picked image. A non-empty list marks the chosen slot as uploading
 * and uploads imageUri into it; otherwise showSnackBar is set through setUploading.
 */
package onboarding.screens

import android.net.Uri
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * 写真アップロードコールバック
 */
class PhotoUploadCallback(
    @JvmField val viewModel: OnboardingViewModel,
    @JvmField val imageUri: Uri,
    @JvmField val indexState: androidx.compose.runtime.MutableState<Int>,
    @JvmField val showSnackBar: androidx.compose.runtime.MutableState<Boolean>,
) : Lambda<Unit>(2),
    Function2<List<*>?, Exception?, Unit> {
    override operator fun invoke(
        it: List<*>?,
        ex: Exception?,
    ) {
        // A null list and an empty list both take the else branch.
        if (it != null && it.isNotEmpty()) {
            // The slot's uploading flag is set true before uploadPhoto is called, and both steps
            // read the same index from indexState.
            viewModel.photoRegistration.uploadingFlags[RegisterPhotosScreenKt.selectedPhotoIndexOf(indexState)].value = true
            val index = RegisterPhotosScreenKt.selectedPhotoIndexOf(indexState)
            viewModel.photoRegistration.uploadPhoto(imageUri, index)
        } else {
            RegisterPhotosScreenKt.setUploading(showSnackBar, true)
        }
    }
}
