/*
 * Draws the right-arrow drawable as an icon. Its size and tint come from the current dimension and
 * colour composition locals, so both follow whatever values the surrounding composition provides.
 */
package ui.profile.edit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R
import androidx.compose.foundation.layout.size

@Composable
fun ProfileEditChevronRight() {
    Icon(
        painter = painterResource(id = R.drawable.right_arrow),
        contentDescription = "",
        modifier = Modifier.size(LocalSloDimensions.current.iconXXSmall),
        tint = LocalSloColors.current.icon
    )
}
