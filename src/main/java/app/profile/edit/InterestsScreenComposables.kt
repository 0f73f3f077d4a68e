package app.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Pre-composed components for the Interests screen.
 */
object InterestsScreenComposables {

    /**
     * Title for the Interests screen.
     */
    val interestsTitleLambda: @Composable () -> Unit = {
        SloText(
            text = stringResource(R.string.app_bar_title_profile_interests),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
    }

    /**
     * Hint text that explains the interest selection limit.
     */
    val interestsHintLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = "You can select up to 5 interests.",
            style = SloTextStyle.H3
        )
    }
}
