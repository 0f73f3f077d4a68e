/*
 * Draws the shuffle drawable as an icon with the shared IconTint color, the same on every call.
 */
package onboarding.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.nornevik.slo.R
import app.slo.IconTint

object ShuffleIconLambda {
    @Composable
    operator fun invoke() {
        // The tint comes from IconTint, not from the local content color.
        Icon(
            painter = painterResource(id = R.drawable.shuffle),
            contentDescription = "",
            tint = IconTint
        )
    }
}
