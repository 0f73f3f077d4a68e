/*
 * Supplies the avatar-change top bar title, a subtitle-styled text from a string resource, both as
 * a composable and as a reusable lambda.
 */
package app.profile.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

@Suppress("FunctionName")
object AvatarSelectionSingletons {

    @Composable
    fun AvatarSelectionTitleContent() {
        SloText(
            text = stringResource(R.string.text_top_bar_profile_change_avatar),
            style = SloTextStyle.SUBTITLE1
        )
    }

    /**
     * The object holds this lambda, so every access returns the same instance.
     */
    val avatarSelectionTitleContent: @Composable () -> Unit = { AvatarSelectionTitleContent() }
}
