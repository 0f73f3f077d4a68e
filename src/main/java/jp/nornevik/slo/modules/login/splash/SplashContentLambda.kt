/*
 * Draws the splash header: the app icon in a row, then a title that fades in and slides down from
 * above. The title's visibility comes from a flag held outside this class, so setting that flag to
 * true from elsewhere starts the title's enter animation.
 */
package jp.nornevik.slo.modules.login.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import jp.nornevik.slo.R
import app.slo.SloTheme
import app.splash.SplashComposables

class SplashContentLambda(
    private val isVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.slo_icon),
                contentDescription = "",
                modifier = Modifier.size(SloTheme.dimensions.iconXXLarge)
            )
            AnimatedVisibility(
                visible = isVisible.value,
                enter = fadeIn() + slideInVertically(initialOffsetY = NegativeHalfIntLambda),
                content = SplashComposables.appBarTitleLambda
            )
        }
    }
}
