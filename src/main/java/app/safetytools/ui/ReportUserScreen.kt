/*
 * Same reason field and button as the post report, but on completion the reported user is handed
 * back through ResultBackNavigator, so the screen that opened this one receives it as a navigation
 * result. By default the view model comes from Hilt, scoped to this back stack entry.
 */
package app.safetytools.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.safetytools.ReportUserViewModel

/**
 * Report a user: a reason, then the report is written to `reports` and the reported user goes back
 * to the screen that opened this one.
 */
@Composable
fun ReportUserScreen(
    navController: NavController,
    resultBackNavigator: ResultBackNavigator<User>,
    flaggedUser: User,
    viewModel: ReportUserViewModel = hiltViewModel(),
) {
    // The typed reason survives recomposition but, held only by remember, not a configuration
    // change.
    val reason = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = reason.value,
            onValueChange = { reason.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
        // navigateBack both closes this screen and delivers flaggedUser, and it runs only when
        // report calls the callback. The reason is sent as typed, blank included.
        Button(
            onClick = { viewModel.report(flaggedUser, reason.value) { resultBackNavigator.navigateBack(result = flaggedUser) } },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(text = stringResource(R.string.text_bottom_sheet_option_report))
        }
    }
}
