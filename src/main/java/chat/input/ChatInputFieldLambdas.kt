/*
 * Holds the send button's icon as a shared composable lambda: a paper-plane icon sized to
 * iconXSmall and tinted with the theme's primary color.
 */
package chat.input

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

internal object ChatInputFieldLambdas {
    /**
     * Being a lambda, this reads LocalSloColors and LocalSloDimensions each time it is composed,
     * not when the object is created, so theme changes still apply.
     */
    val chatInputLambda: @Composable () -> Unit = {
        val plane = painterResource(R.drawable.paper_plane)
        val sloColors = LocalSloColors.current
        val primary = sloColors.primary
        val sloDims = LocalSloDimensions.current
        Icon(
            plane,
            "Send",
            Modifier.size(sloDims.iconXSmall),
            tint = primary
        )
    }
}
