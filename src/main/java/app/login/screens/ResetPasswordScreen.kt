/*
 * Draws the password-reset form, with an email field, a send button and two description texts,
 * inside SloScaffold under a top bar with a back button. The view model's isLoading and
 * isSendSuccess flows are collected as Compose state. Loading draws a centred spinner over the
 * scaffold, and a finished send shows a snackbar through the scaffoldState that is also passed to
 * SloScaffold. The local done flag keeps the button disabled once a send is under way. Each result
 * must be reset to null after it is handled so that a later result of the same value changes the
 * effect key again.
 */
package app.login.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.BackButton
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel
import kotlinx.coroutines.launch
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.InputField
import app.ui.components.SloText
import app.ui.components.SloButton
import app.ui.components.TopBar
import app.ui.components.SloTextField
import app.slo.LocalSloColors

@Composable
fun ResetPasswordScreen(
    navController: NavController,
    model: ResetPasswordViewModel = hiltViewModel(),
) {
    // Tied to this composition, so any snackbar it launched is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Handed to SloScaffold below, so snackbars shown on its host appear in this screen's
    // scaffold.
    val scaffoldState = rememberScaffoldState()
    // True while the model reports loading, which drives the spinner overlay at the end.
    val sending = model.isLoading.collectAsState()
    // Captured once on first composition, and later keystrokes set value on this same object. It
    // also feeds the button's enabled check.
    val emailAddress = remember { model.email }
    // Three-way result: null means nothing to handle, true a successful send and false a failed
    // one.
    val sendClicked = model.isSendSuccess.collectAsState()
    // Both messages are resolved here because stringResource is composable and cannot be called
    // inside the effect's suspend block.
    val sendSuccessMessage = stringResource(R.string.text_snackbar_message_password_reset_send_success)
    val sendFailedMessage = stringResource(R.string.text_snackbar_message_password_reset_send_failed)
    // Starts false, and in this function it is set back to false only by a failed result. After a
    // success it stays as it is, so the button is not re-enabled here.
    val done = remember { mutableStateOf(false) }
    // Keyed on isSendSuccess, so this reruns each time a send ends. Resetting it to null after the
    // message lets the next result change the key again.
    LaunchedEffect(sendClicked.value) {
        if (sendClicked.value == true) {
            // Launched in the composition scope rather than the effect's own scope, so the key
            // flipping back to null does not cancel a snackbar already showing.
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(sendSuccessMessage)
                // Runs only after showSnackbar returns, once the message is dismissed or times
                // out. Until then the key stays true and a second true result cannot retrigger.
                model._isSendSuccess.value = null
            }
        } else if (sendClicked.value == false) {
            // A failed send is told, and the button is enabled again for a retry.
            done.value = false
            // Cleared before the failure snackbar starts, so the effect restarts at once with a
            // null key and takes no branch.
            model._isSendSuccess.value = null
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(sendFailedMessage) }
        }
    }
    // Receives the same scaffoldState the effect posts snackbars to.
    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = { SloText(text = stringResource(R.string.title_password_reset)) },
                navigationIcon = {
                    BackButton(navController = navController, onBack = { navController.popBackStack() })
                },
            )
        },
        scaffoldState = scaffoldState,
        content = {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(SloTheme.colors.background)) {
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium, vertical = SloTheme.dimensions.spacerSmall),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SloText(modifier = Modifier.padding(SloTheme.dimensions.spacerSmall), text = stringResource(R.string.text_description_password_reset), color = SloTheme.colors.textPrimary, style = SloTextStyle.BODY1)
                    // Each keystroke replaces emailAddress.value, which recomposes both the field
                    // and the button's enabled state.
                    SloTextField(Modifier.fillMaxWidth().padding(bottom = SloTheme.dimensions.spacerSmall), SloTextStyle.H3, TextAlign.Start, value = emailAddress.value, onValueChange = { emailAddress.value = it }, placeholder = { SloText(text = "", style = SloTextStyle.H3) }, fieldType = InputField.Username)
                    // Enabled only for a non-empty address while done is false. A click marks it
                    // done and sends the reset mail; the effect above reacts to the result.
                    SloButton(
                        modifier = Modifier.fillMaxWidth().padding(bottom = SloTheme.dimensions.spacerSmall).height(SloTheme.dimensions.buttonHeight),
                        enabled = emailAddress.value.isNotEmpty() && !done.value,
                        onClick = ResetPasswordAction(model, done, emailAddress),
                    ) {
                        ResetButtonContent(done)
                    }
                    SloText(modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium, vertical = SloTheme.dimensions.spacerSmall), text = stringResource(R.string.text_description2_password_reset), color = SloTheme.colors.textPrimary, style = SloTextStyle.CAPTION)
                }
            }
        }
    )
    // Drawn after SloScaffold at the same level, so while sending is true the centred spinner is
    // laid over the scaffold.
    if (sending.value)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalSloColors.current.textPrimary)
        }
}
