/*
 * Shows the delete-account text as one lazy-list item: annotated text padded by the theme's large
 * padding and stretched to full width. Its click handler is a DeleteAccountEmailClick built from
 * the same constructor values, so the clicked offset is looked up in the same AnnotatedString that
 * was drawn.
 */
package deleteaccount

import analytics.AnalyticsLogger
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.components.SloClickableAnnotatedText
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

class DeleteAccountItem(
    private val resources: AnnotatedString,
    private val analytics: AnalyticsLogger,
    private val intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val supportEmail: String,
    private val emailSubject: String,
    private val emailBody: String
) {
    /**
     * Wraps the composable extension in a lambda value so it can be passed directly as the content
     * of LazyListScope.item.
     */
    val content: @Composable LazyItemScope.() -> Unit = { invoke() }

    @Composable
    fun LazyItemScope.invoke() {
        val dimensions = LocalSloDimensions.current

        SloClickableAnnotatedText(
            modifier = Modifier.padding(dimensions.paddingLarge).fillMaxWidth(),
            text = resources,
            style = SloTextStyle.SUBTITLE1,
            onClick = DeleteAccountEmailClick(
                resources = resources,
                analytics = analytics,
                intentLauncher = intentLauncher,
                supportEmail = supportEmail,
                emailSubject = emailSubject,
                emailBody = emailBody
            )
        )
    }
}
