/*
 * Runs a fixed sequence of calls on a p_2 options object: b(), then sets b.u0 to false and b.m0 to
 * 80, passes JPEG to d, then calls a(), e() and c().
 */
package app.profile.edit

import android.graphics.Bitmap
import kotlin.Unit
import u6.p_2

internal object AvatarCompressOptions : (p_2) -> Unit {
    override fun invoke(options: p_2) {
        with(options) {
            b()
            b.u0 = false
            b.m0 = 80
            d(Bitmap.CompressFormat.JPEG)
            a()
            e()
            c()
        }
    }
}
