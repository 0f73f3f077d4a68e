/*
 * Renders a full-size profile card for a possibly null user, with the first profile image blurred
 * and cropped as the background, a 0.3-alpha Mask over it, then CardMain on top. A DotIndicator at
 * the top shows one dot per image, with at least three and the first always selected. Whenever the
 * image list changes, every image is enqueued on Coil's loader.
 */
package home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.media.getImageRequest
import app.ui.components.SloCard
import app.util.ComposeUtils
import app.slo.LocalSloDimensions
import app.slo.LocalShapes
import coil.Coil
import coil.compose.AsyncImage
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User

@Composable
fun ProfileCardSecond(
    modifier : Modifier = Modifier,
    user : User?,
    avatar : Avatar
) {
    val context = LocalContext.current

    // Always show at least three page dots
    var maxImages = 3
    if((user?.profileImages?.size ?: 0) > maxImages) {
        // Examples: five images give five dots, while two images or a null user give three.
        maxImages = user?.profileImages?.size ?: maxImages
    }

    // Preload every profile image into the shared image loader
    LaunchedEffect(user?.profileImages) {
        // The effect is keyed on the list, so it restarts when the list changes; a null user or
        // list enqueues nothing.
        user?.profileImages?.forEach { imageUrl ->
            val request = getImageRequest(context, imageUrl)
            Coil.imageLoader(context).enqueue(request)
        }
    }

    // getOrNull gives null for an empty list or a null user, and that null still goes to
    // getImageRequest.
    val singleImageUrl = user?.profileImages?.getOrNull(0)
    val singleImageLoader = getImageRequest(context, singleImageUrl)

    // fillMaxSize comes before the caller's modifier, so the caller's modifiers apply after it.
    SloCard(
        modifier = Modifier.fillMaxSize().then(modifier),
        shape = LocalShapes.current.card,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = singleImageLoader,
                        contentDescription = "", 
                        modifier = Modifier
                            .fillMaxSize()
                            .blur(ComposeUtils.getDefaultProfileWeight().dp),
                        contentScale = ContentScale.Crop,
                    )
                    // Box draws children in order, so this mask sits between the blurred image and
                    // CardMain.
                    Mask(
                        modifier = Modifier.fillMaxSize(),
                        alpha = 0.3f
                    )
                    CardMain(
                        user = user,
                        avatar = avatar
                    )
                }

                // Index 0 stays selected because only the first image is shown.
                DotIndicator(
                    modifier = Modifier.padding(
                        top = LocalSloDimensions.current.paddingMedium,
                        bottom = LocalSloDimensions.current.paddingMedium
                    ),
                    count = maxImages,
                    selectedIndex = 0
                )

                // As the last child of the outer Box, this mask is drawn over everything,
                // including the dots.
                Mask(Modifier.fillMaxSize())
            }
        }
    )
}
