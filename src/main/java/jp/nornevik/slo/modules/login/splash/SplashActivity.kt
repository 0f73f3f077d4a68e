/*
 * Shows the splash screen, starts loading the app state through the view model, and opens the next
 * activity once that state arrives. On Android 12 and later the system splash is installed with a
 * condition that always returns true, so it stays up until this activity finishes. On older
 * versions a Compose splash fades in after timed steps instead. Two LaunchedEffects run side by
 * side: one starts loading and the step timer, the other reacts to each app state and routes on
 * the first non-null one.
 */
package jp.nornevik.slo.modules.login.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import jp.nornevik.slo.core.MainActivity
import app.slo.SloTheme
import jp.nornevik.slo.modules.location.RequestLocationPermissionActivity
import kotlinx.coroutines.delay
import app.model.LoadResult
import permission.hasLocationPermission
import splash.SplashBaseActivity
import splash.StartRoute
import splash.startRoute

class SplashActivity : SplashBaseActivity() {

    private val viewModel: SplashViewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition(AlwaysTrueCondition)
        }

        // installSplashScreen has to run before super.onCreate, so the version check comes first.
        super.onCreate(savedInstanceState)

        setContent {
            // isSecondStep shows the splash content and isThirdStep is handed to it; both only
            // turn true below Android 12.
            val isThirdStep = remember { mutableStateOf(false) }
            val isSecondStep = remember { mutableStateOf(false) }
            val appState by viewModel.appStateResult.collectAsState()
            // Reads false until the flow emits. It is not a key of the effect below, so routing
            // uses whatever value was collected when appState changed.
            val isDevAuthEnabled by viewModel.getIsDevAuthEnabledUseCase
                .observeDevAuthEnabled()
                .collectAsState(false)

            LaunchedEffect(Unit) {
                SplashDelayJob(isSecondStep, isThirdStep)
            }

            // Keyed on appState, so the effect restarts on every new value; the first run sees
            // null and does nothing.
            LaunchedEffect(appState) {
                CheckLoginStateLambda(appState, isDevAuthEnabled)
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SloTheme.colors.background)
            ) {
                // Slides in from half its height while fading in, starting at 300 ms on older
                // versions.
                AnimatedVisibility(
                    visible = isSecondStep.value,
                    enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 })
                ) {
                    SplashContentLambda(isThirdStep)(this)
                }
            }
        }
    }

    private suspend fun CheckLoginStateLambda(
        appState: LoadResult?,
        isDevAuthEnabled: Boolean
    ) {
        // Null means the view model has not published a state yet.
        if (appState == null) {
            return
        }
        kickOffActivity(appState.startRoute(isDevAuthEnabled))
    }

    // Opens the main screen when location permission is granted, otherwise asks for it first
    private fun kickOffActivity(startRoute: StartRoute) {
        val intent = if (hasLocationPermission(this)) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, RequestLocationPermissionActivity::class.java)
        }
        // The route is sent as its enum name under "start_route", so the receiving screen must
        // read the same key.
        intent.putExtra("start_route", startRoute.name)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    private suspend fun SplashDelayJob(
        isSecondStepState: MutableState<Boolean>,
        isThirdStepState: MutableState<Boolean>,
    ) {
        // launch the job of collecting app state
        viewModel.collectAppState()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // Android 12 (S) 未満の場合のみ3ステップ目まで強制する

            // Display our first step.
            delay(300)
            // At 300 ms the content becomes visible.
            isSecondStepState.value = true

            // And go to the second step👟👟
            delay(300)
            // At 600 ms the third step starts, unless the app state arrived first and this
            // activity already finished.
            isThirdStepState.value = true
        }
    }
}
