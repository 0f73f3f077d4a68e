/*
 * Shows the photos header inside a column with the alphaKeyframes enter animation while the given
 * state is true; reading its value makes state changes recompose this block.
 */
package onboarding.screens

import app.media.alphaKeyframes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.media.AnimationSpecs

@Composable
internal fun ColumnScope.RegisterPhotosContent(
    visible: MutableState<Boolean>
) {
    return AnimatedVisibility(
        visible = visible.value,
        enter = AnimationSpecs.alphaKeyframes
    ) {
        photosHeaderComposable.invoke()
    }
}
