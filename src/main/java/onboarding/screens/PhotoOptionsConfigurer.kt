package onboarding.screens

import android.graphics.Bitmap

object PhotoOptionsConfigurer : Function1<u6.p_2, Unit> {

    override fun invoke(options: u6.p_2) {
        options.b()

        val cropOptions = options.b

        cropOptions.u0 = false

        cropOptions.m0 = 80

        // Output is encoded as JPEG whatever format the picked image had.
        options.d(Bitmap.CompressFormat.JPEG)

        options.a()

        options.e()

        options.c()
    }
}
