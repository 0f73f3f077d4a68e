package deleteaccount

import analytics.AnalyticsLogger
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.AnnotatedString

/** The screen's call, under its argument names: builds the row and adds it to the list. */
fun LazyListScope.DeleteAccountListBuilder(
    annotatedDescription: AnnotatedString,
    analyticsLogger: AnalyticsLogger,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    emailAddress: String,
    emailSubject: String,
    emailBody: String
): Unit = DeleteAccountListBuilder(
    resources = annotatedDescription, analytics = analyticsLogger, intentLauncher = launcher,
    supportEmail = emailAddress, emailSubject = emailSubject, emailBody = emailBody
).invoke(this)
