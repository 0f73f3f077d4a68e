package onboarding.screens

import android.graphics.Bitmap
import com.canhub.cropper.CropImageOptions

// The crop options of the photos page. The compiled builder's argument-less calls b(), a(), e()
// and c() have no counterpart on the cropper's CropImageOptions and are left out.
object PhotoOptionsConfigurer : Function1<CropImageOptions, Unit> {

    override fun invoke(options: CropImageOptions) {

        val cropOptions = options

        // The picture comes from the gallery.
        cropOptions.imageSourceIncludeCamera = false

        cropOptions.outputCompressQuality = 80

        // Output is encoded as JPEG whatever format the picked image had.
        options.outputCompressFormat = Bitmap.CompressFormat.JPEG

    }
}
