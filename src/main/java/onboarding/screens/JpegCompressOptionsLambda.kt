/*
 * Configures a p_2 options object for JPEG output: sets builder field u0 to false and m0 to 80,
 * selects Bitmap.CompressFormat.JPEG, and calls its other methods in a fixed order.
 */
package onboarding.screens

import android.graphics.Bitmap
import u6.p_2

object JpegCompressOptionsLambda : (p_2) -> Unit {
    override fun invoke(options: p_2) {
        options.b()
        val builder = options.b
        builder.u0 = false
        builder.m0 = 80
        options.d(Bitmap.CompressFormat.JPEG)
        options.a()
        options.e()
        options.c()
    }
}
