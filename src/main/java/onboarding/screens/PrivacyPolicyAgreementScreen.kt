/*
 * Builds the onboarding agreement page: two switches bound to the view model's agreement state,
 * each in a row that animates in with alphaKeyframes once its flag is set. The visibility flags go
 * to AnimatePageLoad in the order page, header, terms, privacy, and it is the only call here that
 * receives them. The continue button exists only while both switches are on; a click logs two
 * analytics events and then runs AgreementLogAndSubmitAction. The whole page follows dragOffset
 * through its graphics layer.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.media.alphaKeyframes
import app.media.rotationKeyframes
import analytics.AnalyticsProvider
import app.gesture.drag.applyDragEffect
import app.media.AnimationSpecs
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloButton
import app.ui.components.SloMarkupText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.AnimatePageLoad

/**
 * Displays a privacy policy and terms of use agreement screen with animated text and interactive elements.
 * Users must agree to both the terms of use and privacy policy to proceed.
 *
 * @param viewModel The OnboardingViewModel instance used to handle agreement logic.
 * @param navController The NavController used for navigating to the next screen upon agreement.
 * @param dragOffset The current drag offset applied to the page's graphics layer.
 * @param visible Whether the page is currently shown.
 */
@Composable
internal fun PrivacyPolicyAgreementScreen(
    viewModel: OnboardingViewModel = hiltViewModel(),
    navController: NavController,
    dragOffset: Float,
    visible: Boolean = false
) {
    // remember keeps the view model's own state object, so this delegated var reads and writes it
    // directly; a switch change updates the view model with no extra callback, and the button
    // check below sees the same value.
    var termsAgreed by remember { viewModel.agreedToTerms }
    // Same binding for privacy; both flags must be true before the button is shown.
    var privacyAgreed by remember { viewModel.agreedToPrivacy }

    // These flags start false and are passed only to AnimatePageLoad; remember keeps them across
    // recompositions so a reveal is not undone on redraw.
    val pageLoaded = remember { mutableStateOf(false) }
    val showHeaderText = remember { mutableStateOf(false) }
    val showTermsOfUseText = remember { mutableStateOf(false) }
    val showPrivacyPolicyText = remember { mutableStateOf(false) }

    // Read during composition and captured by the button's click lambda, which logs through it
    // later.
    val analytics = AnalyticsProvider.analytics.current

    AnimatePageLoad(
        visible,
        pageLoaded,
        showHeaderText,
        showTermsOfUseText,
        showPrivacyPolicyText
    )

    // Until pageLoaded is true nothing below is composed, so the switches and button cannot be
    // touched even if the other flags are already set.
    if (pageLoaded.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { applyDragEffect(dragOffset) }
                .padding(SloTheme.dimensions.spacerMedium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.width(SloTheme.dimensions.privacyPolicyAgreementSize),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header enters with alphaKeyframes; no exit is given, so hiding uses
                // AnimatedVisibility's default exit.
                AnimatedVisibility(
                    visible = showHeaderText.value,
                    enter = AnimationSpecs.alphaKeyframes
                ) {
                    // this is the AnimatedVisibilityScope, handed on so the header lambda runs
                    // inside the animation.
                    PrivacyPolicyComposables.privacyPolicyHeaderLambda(this)
                }

                Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerSmall))

                AnimatedVisibility(
                    visible = showTermsOfUseText.value,
                    enter = AnimationSpecs.alphaKeyframes
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Writing termsAgreed here goes straight into viewModel.agreedToTerms;
                        // when unchecked, the track uses the secondary colour at half alpha so it
                        // stands apart from the thumb of the same colour.
                        Switch(
                            checked = termsAgreed,
                            onCheckedChange = { termsAgreed = it },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = SloTheme.colors.primary,
                                checkedTrackColor = SloTheme.colors.secondary,
                                uncheckedThumbColor = SloTheme.colors.secondary,
                                uncheckedTrackColor = SloTheme.colors.secondary.copy(alpha = 0.5f)
                            )
                        )
                        // weight(1f) gives the text whatever width the switch leaves, so long
                        // markup wraps instead of pushing the switch out.
                        SloMarkupText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = SloTheme.dimensions.spacerXSmall),
                            textId = R.string.text_check_terms_of_use_agreement,
                            color = SloTheme.colors.onBackground,
                            style = SloTextStyle.BODY1
                        )
                    }
                }

                AnimatedVisibility(
                    visible = showPrivacyPolicyText.value,
                    enter = AnimationSpecs.alphaKeyframes
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same layout as the terms row, writing into viewModel.agreedToPrivacy.
                        Switch(
                            checked = privacyAgreed,
                            onCheckedChange = { privacyAgreed = it },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = SloTheme.colors.primary,
                                checkedTrackColor = SloTheme.colors.secondary,
                                uncheckedThumbColor = SloTheme.colors.secondary,
                                uncheckedTrackColor = SloTheme.colors.secondary.copy(alpha = 0.5f)
                            )
                        )
                        SloMarkupText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = SloTheme.dimensions.spacerXSmall),
                            textId = R.string.text_check_privacy_and_policy_agreement,
                            color = SloTheme.colors.onBackground,
                            style = SloTextStyle.BODY1
                        )
                    }
                }

                Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))

                // Both flags are needed: with terms on and privacy off the button stays hidden,
                // and turning either off again plays rotationKeyframes as it leaves.
                AnimatedVisibility(
                    visible = privacyAgreed && termsAgreed,
                    enter = AnimationSpecs.alphaKeyframes,
                    exit = AnimationSpecs.rotationKeyframes
                ) {
                    SloButton(
                        onClick = {
                            analytics.logOnboardingEvent(OnboardingEvent.OnboardingReachedPrivacyPolicy)
                            analytics.logOnboardingEvent(OnboardingEvent.OnboardingAgreeToPrivacyPolicy)
                            AgreementLogAndSubmitAction(analytics, navController, viewModel).invoke()
                        }
                    ) {
                        PrivacyPolicyComposables.privacyPolicyButtonLambda(this)
                    }
                }
            }
        }
    }
}
