package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.slo.SloTheme
import onboarding.screens.PrivacyPolicyAgreementScreen
import onboarding.screens.RegisterAvatarScreen
import onboarding.screens.RegisterBirthdayScreen
import onboarding.screens.RegisterGenderScreen
import onboarding.screens.RegisterNameScreen
import onboarding.screens.RegisterPhotosScreen
import onboarding.screens.RegisterSexualOrientationScreen
import onboarding.screens.RegisterVoiceScreen

// The onboarding pages' own destinations (this package; their explicit imports of the screens give
// way to these when the screens' own parameters do not match) call their screens with the destination's arguments
// (pageOffset: the page's drag offset; currentPage: the page is the one shown, which starts its
// load animation) and the callbacks taken from the destination's dependencies: the one taking a
// Boolean tells whether the page may go on, the one without arguments goes back.

@Composable
fun RegisterAvatarScreen(pageOffset: Float, currentPage: Boolean, setPage: (Boolean) -> Unit, back: () -> Unit) =
    RegisterAvatarScreen(dragOffset = pageOffset, animate = currentPage, canGoNext = setPage, onBackPressed = back)

@Composable
fun RegisterBirthdayScreen(pageOffset: Float, currentPage: Boolean, onNext: (Boolean) -> Unit, onSkip: () -> Unit) =
    RegisterBirthdayScreen(dragOffset = pageOffset, animateIn = currentPage, canGoNext = onNext, onBackPressed = onSkip)

@Composable
fun RegisterGenderScreen(navController: NavController, pageOffset: Float, currentPage: Boolean, onGenderUpdated: (Boolean) -> Unit) =
    RegisterGenderScreen(navController = navController, progress = pageOffset, showContent = currentPage, canGoNext = onGenderUpdated)

@Composable
fun RegisterNameScreen(pageOffset: Float, currentPage: Boolean, onPageChange: (Boolean) -> Unit, onFinish: () -> Unit) =
    RegisterNameScreen(dragOffset = pageOffset, pageVisible = currentPage, canGoNext = onPageChange, onBackPressed = onFinish)

@Composable
fun RegisterPhotosScreen(navController: NavController, pageOffset: Float, currentPage: Boolean, onNext: (Boolean) -> Unit, onBack: () -> Unit) =
    RegisterPhotosScreen(
        navController = navController,
        horizontalPadding = SloTheme.dimensions.paddingMedium,
        isPageLoaded = currentPage,
        canGoNext = onNext,
        onBackPressed = onBack,
    )

/** The destination looks its callbacks up by their classes, Function1 and Function0. */
@Suppress("UNCHECKED_CAST")
@Composable
fun RegisterSexualOrientationScreen(pageOffset: Float, currentPage: Boolean, internalGoBackAction: Function1<*, *>, internalGoForwardAction: Function0<*>) =
    RegisterSexualOrientationScreen(
        dragOffsetX = pageOffset,
        isDragging = currentPage,
        canGoNext = internalGoBackAction as (Boolean) -> Unit,
        onBackPressed = internalGoForwardAction as () -> Unit,
    )

@Composable
fun RegisterVoiceScreen(navController: NavHostController, previousQuestionIndex: Int?, pageOffset: Float, currentPage: Boolean) =
    RegisterVoiceScreen(navController = navController, questionIndex = previousQuestionIndex, progress = pageOffset, animate = currentPage)

@Composable
fun PrivacyPolicyAgreementScreen(navController: NavController, pageOffset: Float, currentPage: Boolean) =
    PrivacyPolicyAgreementScreen(navController = navController, dragOffset = pageOffset, visible = currentPage)
