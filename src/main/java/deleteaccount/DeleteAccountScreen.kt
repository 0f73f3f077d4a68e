/*
 * Builds the delete-account screen, a top bar with a back action above a list that explains how to
 * ask for deletion by e-mail. The contact address is formatted into a localized description, then
 * marked up so that only the address is tagged and styled. That annotated text, the mail subject
 * and body, an activity launcher and the analytics logger are all handed to
 * DeleteAccountListBuilder, which fills the LazyColumn.
 */
package deleteaccount

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import analytics.AnalyticsLogger
import app.analytics.analytics
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import components.topbar.NavigationBackAction
import jp.nornevik.slo.R

@Composable
fun DeleteAccountScreen(navController: NavController) {
  val analyticsLogger: AnalyticsLogger = analytics.current


  val emailAddress: String = stringResource(R.string.slo_contact_us_mail)
  val emailSubject: String = stringResource(R.string.text_delete_account_subject)
  val emailBody: String = stringResource(R.string.text_delete_account_body)
  // The description resource is formatted with the address as its argument, so the address appears
  // inside the returned text.
  val descriptionContent: String = stringResource(R.string.text_delete_account_description,
      emailAddress)

  val email_start: Int = descriptionContent.indexOf(emailAddress)
  val email_color: Color = SloTheme.colors.accent
  // The e-mail address is tagged "EMAIL" so that taps on it can be recognised.
  val annotatedDescription: AnnotatedString = buildAnnotatedString{
    // In the example, this appends "Write to ". The tail appended last starts at 9 + 5 = 14, which
    // is " today".
    append(descriptionContent.substring(0, email_start))
    pushStringAnnotation(
        tag = "EMAIL",
        annotation = emailAddress
    )
    pushStyle(
        SpanStyle(
            color = email_color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    )
    append(text = emailAddress)
    // pop() closes the most recently pushed item, so this first call ends the style and the next
    // one ends the EMAIL annotation.
    pop()
    pop()
    append(descriptionContent.substring(email_start + emailAddress.length))
  }



  // The launcher is remembered across recompositions and passed on to the list builder. Its result
  // callback deliberately does nothing.
  val launcher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult(),
      onResult = {
      }
  )


  SloScaffold(
      navController = navController,
      topBar = {
        TopBar(
            title = DeleteAccountSingletons.lambda1,
            navigationIcon = {
              NavigationBackAction(
                  navController = navController,
                  onBack = { navController.navigateUp() }
              )
            }
        )
      },
      showBottomBar = false,
      ) {
    Box(modifier = Modifier
    .fillMaxSize()
    .background(SloTheme.colors.surface),
        contentAlignment = Alignment.TopStart) {
      LazyColumn {
        DeleteAccountListBuilder(
            annotatedDescription = annotatedDescription,
            analyticsLogger = analyticsLogger,
            launcher = launcher,
            emailAddress =  emailAddress,
            emailSubject = emailSubject,
            emailBody = emailBody
        )
      }

    }


  }


}
