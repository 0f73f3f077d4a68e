package onboarding.screens

import a.h
import com.canhub.cropper.CropImageView
import e0.r2_2
import ee.j_2
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u6.p_2

/**
 * Starts the image crop flow and then launches [PhotoSuspendLambda] for [photoState].
 */
internal class PhotoCropResultHandler(
    private val cropLauncher: h<p_2, CropImageView.b_2>,
    private val scope: CoroutineScope,
    private val photoState: r2_2,
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        // The crop request to W is issued before the photo coroutine is launched.
        cropLauncher.W(
            j_2.d(
                JpegCompressOptionsLambda
            )
        )

        // This work is tied to scope's lifetime, not to this handler, and starts on every
        // invocation.
        scope.launch(
            block = PhotoSuspendLambda(
                photoState = photoState, continuation = null
            )
        )
    }
}
