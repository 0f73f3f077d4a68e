/*
 * Holds a composable lambda that draws the small "More" icon, tinted with the theme's surface
 * color and sized to the theme's small icon size. The lambda instance has a fixed key and is not
 * tracked. It forwards the current composer and a flag value of 0 to one shared content object,
 * which either draws the icon or skips its group.
 */
package chat.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

internal object ChatDetailTopBarComposables {
    val topBarMoreIconLambda = composableLambdaInstance(
        key = 1099585936,
        tracked = false,
        block = @Composable { ChatDetailTopBarMoreIconContent.instance(currentComposer, 0) }
    )

    class ChatDetailTopBarMoreIconContent {
        @Composable
        operator fun invoke(composer: Composer, intValue: Int) {
            // The icon is skipped only when the masked flags equal 2 and the composer is skipping.
            // The lambda passes 0, and 0 and 0xb is 0, not 2, so that call path always draws.
            if ((intValue and 0xb) != 2 || !composer.skipping) {
                Icon(
                    painter = painterResource(R.drawable.more),
                    contentDescription = "More",
                    modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                    tint = SloTheme.colors.surface
                )
            } else {
                // Skipping to the group end keeps the composer's position consistent when nothing
                // is emitted.
                composer.skipToGroupEnd()
            }
        }

        companion object {
            /**
             * A single shared instance that the lambda block reuses on every call.
             */
            val instance: ChatDetailTopBarComposables.ChatDetailTopBarMoreIconContent =
                ChatDetailTopBarMoreIconContent()
        }
    }
}
