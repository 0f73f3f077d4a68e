package app.profile.edit

import analytics.AnalyticsProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import common.screenModifier
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.SloTextField
import app.ui.components.SloTopBar
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * A screen that allows users to input information about themselves.
 *
 * @param navController NavController for navigation
 * @param model ViewModel holding the edited profile
 * @param currentUser The user whose profile is edited
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ProfileAboutMeScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel(),
    currentUser: User,
) {
    // Held here so the top bar content and the text field share one count. It reads 0 until the
    // effect below runs.
    val charCount = remember { mutableStateOf(0) }
    // Resolved once in this composable and passed down to the top bar content.
    val analytics = AnalyticsProvider.analytics.current

    // Load existing biography text if available
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition. Later recompositions
        // therefore never overwrite text the user has typed.
        val userAboutMe = currentUser.aboutMe

        // Only update if we have a value
        if (!userAboutMe.isNullOrEmpty()) {
            // A null or empty value leaves whatever text the view model already holds unchanged.
            model.editProfileDelegateImpl.aboutMeText.value = userAboutMe
        }

        // Update character count to match loaded text
        charCount.value = model.editProfileDelegateImpl.aboutMeText.value.length
    }

    // Use SloScaffold with a custom TopBar
    SloScaffold(navController = navController as androidx.navigation.NavHostController, topBar = {
        SloTopBar(left = AboutMeComposables.titleLambda, center = {
            AboutMeScreenContent(
                navController,
                currentUser,
                analytics,
                model,
                charCount
            )()
        })
    }) { paddingValues ->
        AboutMeContent(paddingValues, model, charCount)
    }
}

/**
 * Body below the top bar. It applies only the scaffold's top and bottom padding.
 */
@Composable
private fun AboutMeContent(
    paddingValues: PaddingValues,
    model: ProfileViewModel,
    charCount: MutableState<Int>
) {
    Box(
        modifier = SloTheme.screenModifier(
            Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                )
        )
    ) {
        // Contenido principal
        Column {
            SloText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_about_me),
                style = SloTextStyle.H4
            )
            // Each change updates both the view model text and the shared count, so the counter
            // below follows the typed text. For example, typing "Hello" shows 5/400; input over
            // 400 characters is dropped (AboutMeTextChangeHandler).
            SloTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SloTheme.dimensions.aboutMeHeight)
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
                maxLines = 5,
                value = model.editProfileDelegateImpl.aboutMeText.value,
                onValueChange = AboutMeTextChangeHandler(model, charCount),
                placeholder = AboutMeComposables.hintLambda,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = SloTheme.colors.textPrimary,
                    backgroundColor = SloTheme.colors.surfaceVariant,
                    cursorColor = SloTheme.colors.primary,
                    focusedIndicatorColor = SloTheme.colors.indicator,
                    unfocusedIndicatorColor = SloTheme.colors.indicator,
                    errorIndicatorColor = SloTheme.colors.indicator
                )
            )
            // Contador de caracteres
            SloText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = SloTheme.dimensions.paddingXSmall),
                text = "${charCount.value}/400",
                textAlign = TextAlign.End
            )
        }
    }
}
