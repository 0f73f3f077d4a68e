/*
 * Three overloads that forward to OnboardingPageLoadAnimation, mapping their own parameter names
 * onto its show flag, card state and content states.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The onboarding pages reach OnboardingPageLoadAnimation under these names and parameter names.

@Composable
fun AnimatePageLoad(
    showContent: Boolean,
    cardVisible: MutableState<Boolean>,
    contentVisible: Array<MutableState<Boolean>>,
) = OnboardingPageLoadAnimation(showContent, cardVisible, contentVisible)

/**
 * Packs the three section states into an array in the order first, second, third.
 */
@Composable
fun AnimatePageLoad(
    showContent: Boolean,
    cardVisible: MutableState<Boolean>,
    first: MutableState<Boolean>,
    second: MutableState<Boolean>,
    third: MutableState<Boolean>,
) = OnboardingPageLoadAnimation(showContent, cardVisible, arrayOf(first, second, third))

/**
 * Maps animate to the show flag, contentReady to the card state and sections to the content
 * states.
 */
@Composable
fun RevealSectionsEffect(
    animate: Boolean,
    contentReady: MutableState<Boolean>,
    sections: Array<MutableState<Boolean>>,
) = OnboardingPageLoadAnimation(animate, contentReady, sections)
