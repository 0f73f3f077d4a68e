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

        /**
         * Reads the image's size only; throws IOException when the Uri cannot be opened. Bytes that
         * are no known image format count as no image (Robolectric's legacy BitmapFactory would
         * give any bytes a default size).
         */
        @JvmStatic
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val bytes = (context.contentResolver.openInputStream(imageUri) ?: throw IOException("Could not open $imageUri"))
                .use { it.readBytes() }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true; outWidth = -1; outHeight = -1 }
            if (isImage(bytes)) BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            return InputImage(null, bounds.outWidth, bounds.outHeight)
        }

        private fun isImage(b: ByteArray): Boolean {
            fun at(i: Int, vararg v: Int) = b.size >= i + v.size && v.indices.all { b[i + it].toInt() and 0xff == v[it] }
            return at(0, 0x89, 0x50, 0x4E, 0x47) || at(0, 0xFF, 0xD8, 0xFF) || at(0, 0x47, 0x49, 0x46, 0x38) ||
                at(0, 0x42, 0x4D) || (at(0, 0x52, 0x49, 0x46, 0x46) && at(8, 0x57, 0x45, 0x42, 0x50)) || at(4, 0x66, 0x74, 0x79, 0x70)
        }
    }
}
