/*
 * Edits the account's phone number and email. The stored pair streams in from settings and seeds
 * two text fields, and the save button writes both back. Typed text lives only in local state
 * until the button is pressed.
 */
package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTheme
import app.ui.components.SloButtonPrimary
import app.ui.components.TopBar
import components.topbar.NavigationBackAction
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch

/** The account's phone number and email from settings/{uid}: shown, edited and saved. */
@Composable
fun PhoneAndEmailScreen(navController: NavController, viewModel: ProfileViewModel = viewModel()) {
    // The settings use case serves as the holder for the observe and save calls defined alongside
    // this screen.
    val holder = viewModel.settingsDelegateImpl.getPhoneAndEmailUseCase
    // remember keeps one flow across recompositions, so the Firestore listener is not attached
    // again on each pass; until the first snapshot the fields start from PhoneAndEmail().
    val stored by remember { holder.observePhoneAndEmail() }.collectAsState(initial = PhoneAndEmail())
    // Keyed on stored: each new snapshot resets the field to the saved value and drops unsaved
    // edits.
    var phoneNumber by remember(stored) { mutableStateOf(stored.phoneNumber) }
    var email by remember(stored) { mutableStateOf(stored.email) }
    // The scope is tied to this composition, so leaving the screen cancels a save still running.
    val scope = rememberCoroutineScope()
    Scaffold(topBar = {
        TopBar(title = PhoneAndEmailSingletons.titleComposable, navigationIcon = { NavigationBackAction(navController) })
    }) { padding ->
        Column(Modifier.padding(padding).padding(SloTheme.dimensions.paddingMedium)) {
            OutlinedTextField(value = phoneNumber, onValueChange = { phoneNumber = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.text_phone_number_text_field)) })
            OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.text_email_text_field)) })
            SloButtonPrimary(text = R.string.text_header_profile_dialog_save, Modifier.fillMaxWidth()) {
                // Phone and email are two separate writes in order; if the first throws, the email
                // is not written.
                scope.launch { holder.savePhoneAndEmail(PhoneAndEmail(phoneNumber, email)) }
            }
        }
    }
}
