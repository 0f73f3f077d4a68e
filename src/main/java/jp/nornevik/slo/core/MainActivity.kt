/*
 * Hosts the app's Compose navigation graph in a single activity. On create it opens SplashActivity
 * if ResourceIds reports it is not initialized, then goes on without waiting for it. It then picks
 * a start route from the "start_route" extra and sets the content. In the content, a remembered
 * animated engine supplies the nav controller, a ScreenViewTracker listens to that controller's
 * destination changes, and the injected analytics logger is provided to every screen under the nav
 * host.
 */
package jp.nornevik.slo.core

import analytics.AnalyticsProvider
import analytics.FirebaseAnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.core.MainActivityBase
import app.core.ScreenViewTracker
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import common.ResourceIds
import dagger.hilt.android.AndroidEntryPoint
// Lines marked //- name destinations not in the build yet; each comes back as its screen
// compiles (until Home is in, an unknown route opens the graph's start).
import destinations.ChatScreenDestination
import destinations.HomeScreenDestination
import destinations.LoginErrorScreenDestination
import destinations.LoginScreenDestination
import destinations.OnboardingRequirePermissionScreenDestination
import destinations.PhoneVerificationEnrollmentScreenDestination
import destinations.PostPagerScreenDestination
import destinations.PostWeeklyEventRecordingScreenDestination
import destinations.PrivacyManageSecretAccessScreenDestination
import javax.inject.Inject
import jp.nornevik.slo.modules.login.splash.SplashActivity
import navigation.NavigationGraphs
import navigation.viewModelsFromTheMap
import app.slo.SloTheme

@AndroidEntryPoint
class MainActivity : MainActivityBase() {

    /**
     * Hilt fills this during super.onCreate, and it is first read inside setContent, so nothing
     * may use it before that call.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsLogger

    /**
     * A new tracker is built and attached on every call, and none is ever removed, so this must
     * run once per controller.
     */
    private fun setupScreenTracking(navController: NavHostController) {
        val tracker = ScreenViewTracker(this)
        navController.addOnDestinationChangedListener(tracker)
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starting the splash does not end onCreate: this activity still builds its content and
        // stays below the splash.
        if (!ResourceIds.isInitialized(this)) {
            val splashIntent = Intent(this, SplashActivity::class.java)
            startActivity(splashIntent)
        }

        // A missing extra (null) or an unknown value such as "SETTINGS" falls to
        // HomeScreenDestination, and "CHAT" gives ChatScreenDestination.
        val startDest =
            when (intent.getStringExtra("start_route")) {
                "REGISTER" -> OnboardingRequirePermissionScreenDestination
                "PHONE_VERIFY" -> PhoneVerificationEnrollmentScreenDestination
                "LOGIN" -> LoginScreenDestination
                "ERROR" -> LoginErrorScreenDestination
                "CHAT" -> ChatScreenDestination
                "POST" -> PostPagerScreenDestination
                "PRIVACY_SECRET_REQUEST" -> PrivacyManageSecretAccessScreenDestination
                "POST_WEEKLY_EVENT" -> PostWeeklyEventRecordingScreenDestination
                else -> HomeScreenDestination
            }

        setContent {
            // The same remembered engine must create the controller and drive DestinationsNavHost,
            // or the two would not share navigation state.
            val rootNavigator = rememberAnimatedNavHostEngine()

            val navController = rootNavigator.rememberNavController()
            // Keying on the controller attaches the listener once for each controller instead of
            // on every recomposition.
            LaunchedEffect(navController) {
                setupScreenTracking(navController)
            }

            SloTheme {
                CompositionLocalProvider(
                    AnalyticsProvider.analytics provides firebaseAnalytics
                ) {
                    // startRoute replaces the graph's default start with the destination chosen
                    // from the intent.
                    DestinationsNavHost(
                        navGraph = NavigationGraphs.AppNavigationGraph,
                        startRoute = startDest,
                        engine = rootNavigator,
                        navController = navController,
                        manualComposableCallsBuilder = { viewModelsFromTheMap() },
                    )
                }
            }
        }
    }
}
