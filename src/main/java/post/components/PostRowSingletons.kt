/*
 * Keeps composable lambdas used by post rows in one object, so the same instances are passed on
 * every recomposition. One draws the more_vertical icon. Three show a count inside
 * AnimatedContent. Each count lambda has the same body: it formats its Int with formatCount and
 * centers the result.
 */
package post.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTheme
import app.ui.components.SloText
import app.util.formatCount
import jp.nornevik.slo.R

/**
 * Composable functions constant objects to store stable instances of functions whose recreation is undesired
 */
internal object PostRowSingletons {
    /**
     * Unlike the comment row icon, this one is tinted with onSurface rather than the theme icon
     * color.
     */
    var postRowIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.more_vertical),
            contentDescription = "",
            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
            tint = SloTheme.colors.onSurface
        )
    }

    /**
     * The AnimatedContentScope receiver with an Int parameter matches AnimatedContent's content
     * signature, so this can be passed there as-is and receives each target count.
     */
    var animatedCountText1: @Composable (AnimatedContentScope.(Int) -> Unit) = { count ->
        SloText(text = formatCount(count), textAlign = TextAlign.Center)
    }

    var animatedCountText2: @Composable (AnimatedContentScope.(Int) -> Unit) = { count ->
        SloText(text = formatCount(count), textAlign = TextAlign.Center)
    }

    var animatedCountText3: @Composable (AnimatedContentScope.(Int) -> Unit) = { count ->
        SloText(text = formatCount(count), textAlign = TextAlign.Center)
    }
}
