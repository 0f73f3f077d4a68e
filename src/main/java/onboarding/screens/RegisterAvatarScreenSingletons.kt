/*
 * Holds one untracked ComposableLambda wrapping RegisterAvatarHeader, created once with the object
 * so every caller reuses that instance.
 */
package onboarding.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object RegisterAvatarScreenSingletons {
    val `lambda-1`: ComposableLambda = composableLambdaInstance(
        key = 2044224296,
        tracked = false,
        block = RegisterAvatarHeader
    )
}
