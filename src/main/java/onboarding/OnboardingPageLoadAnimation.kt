/*
 * Staggers an onboarding page's reveal: whenever enabled changes, all flags reset to hidden; if
 * enabled, the page shows after 100 ms, then each item 400 ms after the one before.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun OnboardingPageLoadAnimation(
    enabled: Boolean,
    showPage: MutableState<Boolean>,
    items: Array<MutableState<Boolean>>,
) {
    LaunchedEffect(enabled) {
        showPage.value = false
        for (it in items) {
            it.value = false
        }

        if (!enabled) return@LaunchedEffect

        delay(100)
        showPage.value = true
        for (it in items) {
            delay(400)
            it.value = true
        }
    }
}
