package onboarding.screens

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import analytics.AnalyticsLogger
import app.slo.SloTheme
import app.ui.nav.BackPressHandler
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.OnboardingPageLoadAnimation

// The pager's pages call their screens with (progress, isActive, canGoNext, onBackPressed); each
// screen names them its own way: progress is the page's drag offset, isActive starts its load
// animation.

@Composable
fun RegisterGenderScreen(navController: NavController, progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit) =
    RegisterGenderScreen(navController = navController, progress = progress, showContent = isActive, canGoNext = canGoNext)

@Composable
fun RegisterSexualOrientationScreen(progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterSexualOrientationScreen(dragOffsetX = progress, isDragging = isActive, canGoNext = canGoNext, onBackPressed = onBackPressed)

@Composable
fun RegisterNameScreen(progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterNameScreen(dragOffset = progress, pageVisible = isActive, canGoNext = canGoNext, onBackPressed = onBackPressed)

@Composable
fun RegisterPhotosScreen(navController: NavController, progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterPhotosScreen(
        navController = navController,
        horizontalPadding = SloTheme.dimensions.paddingMedium,
        isPageLoaded = isActive,
        canGoNext = canGoNext,
        onBackPressed = onBackPressed,
    )

@Composable
fun RegisterAvatarScreen(progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterAvatarScreen(dragOffset = progress, animate = isActive, canGoNext = canGoNext, onBackPressed = onBackPressed)

@Composable
internal fun PrivacyPolicyAgreementScreen(navController: NavController, progress: Float, isActive: Boolean) =
    PrivacyPolicyAgreementScreen(navController = navController, dragOffset = progress, visible = isActive)

@Composable
fun registerBirthdayScreen(progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterBirthdayScreen(dragOffset = progress, animateIn = isActive, canGoNext = canGoNext, onBackPressed = onBackPressed)

@Composable
fun RegisterVoiceScreen(navController: NavController, progress: Float, isActive: Boolean, canGoNext: (Boolean) -> Unit, onBackPressed: () -> Unit) =
    RegisterVoiceScreen(
        navController = navController as NavHostController,
        progress = progress,
        animate = isActive,
        onValidVoice = canGoNext,
        onBack = onBackPressed,
    )

/** The pager's Prev / Next buttons fade in and out. */
val buttonEnterTransition: EnterTransition = fadeIn()
val buttonExitTransition: ExitTransition = fadeOut()

/** The photos page's load animation, under its parameter names. */
@Composable
fun AnimatePageLoad(
    isPageLoaded: Boolean,
    isLoading: MutableState<Boolean>,
    questionVisibleStates: Array<MutableState<Boolean>>,
) = OnboardingPageLoadAnimation(isPageLoaded, isLoading, questionVisibleStates)

@Composable
fun OnboardingBackHandler(onBack: () -> Unit) = BackPressHandler(onBackPressed = onBack)

/** Whether the avatar can be chosen without buying it. */
fun Avatar.isFree(): Boolean = isFree

/** The birthday page asks isAdult as a call. */
fun OnboardingViewModel.isAdult(): Boolean = isAdult

/** The agreement page's events, logged under their event names. */
enum class OnboardingEvent(val eventName: String) {
    OnboardingReachedPrivacyPolicy("event_onboarding_reached_pp_tos"),
    OnboardingAgreeToPrivacyPolicy("event_onboarding_agree_pp_tos"),
}

fun AnalyticsLogger.logOnboardingEvent(event: OnboardingEvent) = logEvent(event.eventName)

/** The transfer screen's direction built from its arguments, as the agreement action names it. */
internal fun destinations.OnboardingTransferScreenDestination.withArgs(navArgs: destinations.OnboardingTransferScreenDestination.NavArgs) =
    invoke(navArgs)
