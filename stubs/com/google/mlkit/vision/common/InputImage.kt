// Stand-in written for this project, not ML Kit: an image for the face detection stand-in,
// decoded with BitmapFactory (null when the bytes are no image).
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

class InputImage private constructor(val bitmap: Bitmap?, val width: Int, val height: Int) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, bitmap.width, bitmap.height)

        /** Reads the image's size only; throws IOException when the Uri cannot be opened. */
        @JvmStatic
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            (context.contentResolver.openInputStream(imageUri) ?: throw IOException("Could not open $imageUri"))
                .use { BitmapFactory.decodeStream(it, null, bounds) }
            return InputImage(null, bounds.outWidth, bounds.outHeight)
        }
    }
}
