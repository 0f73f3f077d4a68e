/*
 * Defines the onboarding pages as a sealed class whose only member is a composable content lambda
 * taking a progress value and an active flag. Each subclass builds that lambda as a closure over
 * its callbacks and forwards them to its page screen. Companion or object invoke factories let
 * callers create most pages with a validity callback, a scroll callback and a NavController. The
 * factories for every page except Gender also wire Back to confirmLogout.
 */
package onboarding.screens

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.navigate
import destinations.LogoutConfirmationDialogScreenDestination
import androidx.navigation.NavController

/**
 * Back on an onboarding page offers to log out, as the first commit's Gender page does; only Next
 * moves the pager forward, so Back never passes a page whose input is not valid.
 */
private fun confirmLogout(navController: NavController): () -> Unit =
    { navController.navigate(LogoutConfirmationDialogScreenDestination) }

/**
 * The pager sees only content; each subclass's closure pairs the progress and isActive it receives
 * with the callbacks captured at construction.
 */
sealed class OnboardingTabItem(val content: @Composable (progress: Float, isActive: Boolean) -> Unit) {

    /**
     * Gender gives its screen the NavController directly and takes no Back handler. Being a data
     * class, two instances are equal only when both the controller and the callback are equal.
     */
    data class Gender(
        val navController: NavController,
        val canGoNext: (Boolean) -> Unit
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterGenderScreen(
                navController = navController,
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext
            )
        }) {
        companion object {
            /**
             * A three-argument call such as Gender(nav, onValid, onScroll) resolves to this invoke
             * rather than to the two-parameter constructor, so it matches the shape of the other
             * factories; onValidChange becomes canGoNext.
             */
            operator fun invoke(navController: NavController, onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit) =
                Gender(navController = navController, canGoNext = onValidChange)
        }
    }

    data class SexualOrientation(
        val canGoNext: (Boolean) -> Unit,
        val onBackPressed: () -> Unit
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterSexualOrientationScreen(
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }) {
        companion object {
            /**
             * The order differs from Gender's factory: the validity callback comes first and the
             * NavController last, so positional calls must follow each factory's own order.
             */
            operator fun invoke(onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit, navController: NavController) =
                SexualOrientation(canGoNext = onValidChange, onBackPressed = confirmLogout(navController))
        }
    }

    /**
     * onBackPressed is a plain constructor parameter, not a property, so only the content closure
     * keeps it.
     */
    class Name(
        val canGoNext: (Boolean) -> Unit,
        onBackPressed: () -> Unit
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterNameScreen(
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }
    ) {
        companion object {
            /**
             * This factory takes the NavController first and has no scroll callback, so its
             * argument shape differs from the other factories.
             */
            operator fun invoke(navController: NavController, onValidChange: (Boolean) -> Unit) =
                Name(canGoNext = onValidChange, onBackPressed = confirmLogout(navController))
        }
    }

    /**
     * Photo's NavController serves two ends: its screen gets it directly, and the factory also
     * uses it to build the logout handler.
     */
    class Photo(
        val canGoNext: (Boolean) -> Unit,
        onBackPressed: () -> Unit,
        navController: NavController
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterPhotosScreen(
                navController = navController,
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }
    ) {
        companion object {
            operator fun invoke(onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit, navController: NavController) =
                Photo(canGoNext = onValidChange, onBackPressed = confirmLogout(navController), navController = navController)
        }
    }

    /**
     * Avatar has no companion factory of its own; Avatar2 builds it with the shared argument
     * shape.
     */
    class Avatar(
        val canGoNext: (Boolean) -> Unit,
        onBackPressed: () -> Unit,
        navController: NavController
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterAvatarScreen(
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }
    )

    /**
     * This page has no canGoNext, so it never reports validity to the pager through this class.
     */
    class PrivacyPolicyAgreement(
        navController: NavController,
        onBackPressed: () -> Unit
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            PrivacyPolicyAgreementScreen(
                navController = navController,
                progress = progress,
                isActive = isActive,
            )
        }
    ) {
        companion object {
            /**
             * Unlike the other factories, this one takes only the NavController and a scroll
             * callback.
             */
            operator fun invoke(navController: NavController, onRequireScroll: () -> Unit) =
                PrivacyPolicyAgreement(navController = navController, onBackPressed = confirmLogout(navController))
        }
    }

    class Birthday(
        val canGoNext: (Boolean) -> Unit,
        onBackPressed: () -> Unit
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            registerBirthdayScreen(
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }
    ) {
        companion object {
            /**
             * The Back handler comes from confirmLogout, so Back opens the logout dialog rather
             * than moving the pager back a page.
             */
            operator fun invoke(onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit, navController: NavController) =
                Birthday(canGoNext = onValidChange, onBackPressed = confirmLogout(navController))
        }
    }

    class Voice(
        val canGoNext: (Boolean) -> Unit,
        onBackPressed: () -> Unit,
        navController: NavController
    ) : OnboardingTabItem(
        content = { progress, isActive ->
            RegisterVoiceScreen(
                navController = navController,
                progress = progress,
                isActive = isActive,
                canGoNext = canGoNext,
                onBackPressed = onBackPressed
            )
        }
    ) {
        companion object {
            /**
             * As with Photo, the same NavController goes both to the screen and into the logout
             * handler.
             */
            operator fun invoke(onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit, navController: NavController) =
                Voice(canGoNext = onValidChange, onBackPressed = confirmLogout(navController), navController = navController)
        }
    }

    /** The avatar page as the pager names it. */
    object Avatar2 {
        /**
         * Because Avatar2 is an object with an invoke operator, Avatar2(onValid, onScroll, nav)
         * reads like a constructor call but returns an Avatar, not an Avatar2.
         */
        operator fun invoke(onValidChange: (Boolean) -> Unit, onRequireScroll: () -> Unit, navController: NavController) =
            Avatar(canGoNext = onValidChange, onBackPressed = confirmLogout(navController), navController = navController)
    }
}
