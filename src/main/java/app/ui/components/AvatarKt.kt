/*
 * Shows an avatar image clipped to a circle and cropped to the given size, looking up its drawable
 * and content description by resource name at runtime.
 */
package app.ui.components

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar

@Composable
fun SloAvatar(modifier: Modifier = Modifier, size: Dp, avatar: Avatar) {
    val resources = LocalContext.current.resources
    val packageName = LocalContext.current.packageName
    // getIdentifier returns 0 for an unknown name. A missing drawable then falls back to
    // R.drawable.user, and a missing string gives an empty description.
    Image(
        painterResource(resources.getIdentifier(avatar.drawableRes, "drawable", packageName).takeIf { it != 0 } ?: R.drawable.user),
        resources.getIdentifier(avatar.contentDescriptionRes, "string", packageName).takeIf { it != 0 }?.let { stringResource(it) } ?: "",
        modifier
            .clip(CircleShape)
            .size(size),
        contentScale = ContentScale.Crop
    )
}
