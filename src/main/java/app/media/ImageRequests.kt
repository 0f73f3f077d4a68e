/*
 * Builds a Coil request for an image URL. Both branches load at original size with fill scaling.
 */
package app.media

import android.content.Context
import android.os.Build
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size

fun getImageRequest(context: Context, imageUrl: String?, circleSizeDp: Dp = ZoomLevel.LEVEL10.scale.dp): ImageRequest {
    val circleSizeFloat = circleSizeDp.value
    // The first branch applies CornerTransformation at the given size, so it needs a device below
    // API 31 and a positive size. Any other case takes the branch that keys the memory and disk
    // caches by the URL.
    val imageRequest = if (Build.VERSION.SDK_INT < 31 && circleSizeFloat > 0f) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .transformations(CornerTransformation(context, circleSizeDp))
            .size(Size.ORIGINAL)
            .scale(Scale.FILL)
            .build()
    } else {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCacheKey(MemoryCache.Key(imageUrl ?: ""))
            .diskCacheKey(imageUrl)
            .size(Size.ORIGINAL)
            .scale(Scale.FILL)
            .build()
    }

    return imageRequest
}
