/*
 * Holds the photo screen's header, subheader and item composables as lambdas in one shared object.
 * Because each is a var, any caller can replace one, and every later reader gets the replacement.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PhotosSingletons {

    var photosHeaderComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        PhotosHeaderContent()
    }

    var photosSubheaderComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        PhotosSubheaderContent()
    }

    var photosItemComposable: @Composable LazyItemScope.() -> Unit = {
        PhotosItemContent()
    }
}
