/*
 * Turns a dialog choice into a crop image source and passes it to the given callback.
 */
package app.imagecropper

import android.content.DialogInterface
import jp.nornevik.slo.core.imagecropper.SloCropImageActivity

class CropSourceListener(
    private val openSource: (SloCropImageActivity.Source) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Index 0 picks the camera and every other index picks the gallery.
        val source = if (which == 0) {
            SloCropImageActivity.Source.CAMERA
        } else {
            SloCropImageActivity.Source.GALLERY
        }
        openSource(source)
    }
}
