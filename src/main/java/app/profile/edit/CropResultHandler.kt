/*
 * An integer callback that ignores its argument. It passes the launcher's W a value built by
 * ee.j_2.d from ProfileImageCompressOptions, then starts SaveProfileSuspendLambda to hide the
 * bottom sheet.
 */
package app.profile.edit

import com.canhub.cropper.CropImageView
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit
import u6.p_2

internal class CropResultHandler(
    private val cropLauncher: a.h<p_2, CropImageView.b_2>,
    private val scope: CoroutineScope,
    private val repository: ModalBottomSheetState
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        cropLauncher.W(ee.j_2.d(ProfileImageCompressOptions))
        // The launch does not wait for the coroutine, so the sheet hides after W has already
        // returned.
        scope.launch(
            block = SaveProfileSuspendLambda(repository)
        )
    }
}
