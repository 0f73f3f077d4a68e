/*
 * Shows a loading screen while every onboarding answer is saved, then moves to the home screen. A
 * one-time effect launches all save calls in parallel on the IO dispatcher and waits for them
 * together. When they finish, it logs a completion event and flips a shared `completed` flag. That
 * flag switches the UI from the loading text and bar to a branch that performs the navigation.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.ui.components.SloLoadingBar
import app.ui.components.SloScaffold
import app.ui.components.SloText
import destinations.HomeScreenDestination
import jp.nornevik.slo.R
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingTransferViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import logging.Logger2
import navigation.NavigationHelper

@Composable
fun OnboardingTransferScreen(
    navController: NavController,
    model: OnboardingTransferViewModel = hiltViewModel(),
    gender: String,
    sexualOrientation: String,
    birthday: String,
    name: String,
    avatarIndex: Int,
    recordingFile: String,
    amplitude: Int,
    questionIndex: Int,
) {
    // Set to true only after every save job has finished; the `when` below reads it to choose
    // between the loading UI and navigation.
    val completed = remember { mutableStateOf(false) }
    val analytics = AnalyticsProvider.analytics.current

    // The `Unit` key starts this effect once when the screen enters composition and never restarts
    // it on recomposition; leaving composition cancels it along with its child jobs.
    LaunchedEffect(Unit) {
        // Each save runs concurrently, with no ordering among them, so the onboard-status flag may
        // be stored before the other answers.
        val jobs = listOf(
            async(Dispatchers.IO) { model.saveVoiceWithAmplitudes(recordingFile, amplitude) },
            async(Dispatchers.IO) { model.saveGenderUseCase(gender) },
            async(Dispatchers.IO) { model.saveSexualOrientationUseCase(sexualOrientation) },
            async(Dispatchers.IO) { model.saveBirthdayUseCase(birthday) },
            async(Dispatchers.IO) {
                // Birthday string is parsed as two-digit month, two-digit day, four-digit year
                var age = 0
                // Any exception here is logged and swallowed, so `saveAgeUseCase` still runs, with
                // age left at 0 if parsing did not finish.
                try {
                    // Any other length skips parsing, and a non-numeric part falls back to 0.
                    if (birthday.length == 8) {
                        val month = birthday.substring(0, 2).toIntOrNull() ?: 0
                        val day = birthday.substring(2, 4).toIntOrNull() ?: 0
                        val year = birthday.substring(4, 8).toIntOrNull() ?: 0
                        val birthDate = Calendar.getInstance()
                        val today = Calendar.getInstance()
                        birthDate.set(year, month, day)
                        // The month/day check below packs each date into one number, for example
                        // month 3 day 15 as 315, which sorts before month 4 day 1 as 401.
                        age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
                        // Subtract one when today's month and day come before the birthday's,
                        // e.g. a year difference of 30 becomes 29 (days of the year shift across a leap year).
                        if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.MONTH) * 100 + birthDate.get(Calendar.DAY_OF_MONTH)) age--
                    }
                } catch (e: Exception) { Logger2.logException(e) }
                // Called even when parsing failed or was skipped, storing 0 in that case.
                model.saveAgeUseCase(age)
            },
            async(Dispatchers.IO) { model.saveUserNameUseCase(name) },
            async(Dispatchers.IO) { model.saveAvatarUseCase(avatarIndex).first() },
            async(Dispatchers.IO) { model.saveQuestionUseCase(questionIndex) },
            async(Dispatchers.IO) { model.saveOnboardStatusUseCase(true) },
        )
        // If any job throws, the exception propagates from here, the event is not logged,
        // `completed` stays false and the loading UI remains.
        awaitAll(*jobs.toTypedArray())
        analytics.logEvent("event_onboarding_completed")
        completed.value = true
    }
    // The bottom bar is hidden, and the scaffold's top and bottom insets are applied as padding.
    SloScaffold(navController, showBottomBar = false) { insetValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = insetValues.calculateTopPadding(),
                    bottom = insetValues.calculateBottomPadding()
                )
                .background(
                    SloTheme.colors.background
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // Navigation runs inside an effect so it fires once when this branch appears, not
                // on every recomposition.
                completed.value -> LaunchedEffect(Unit) { NavigationHelper.navigate(navController, HomeScreenDestination) }
                else -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        SloText(
                            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                            text = stringResource(R.string.text_loading),
                            style = SloTextStyle.H3
                        )
                        // This branch is reached only while `completed` is false, so `isLoading`
                        // is always true here.
                        SloLoadingBar(
                            isLoading = !completed.value
                        )
                    }
                }
            }
        }
    }
}
