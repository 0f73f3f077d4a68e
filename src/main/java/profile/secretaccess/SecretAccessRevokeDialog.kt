/*
 * Renders a confirmation dialog for revoking secret access, with a header, a subheader naming the
 * given user and two text buttons. Cancel only navigates up through the imported navigateUp
 * helper. Revoke first logs an analytics event, then asks the ProfileViewModel to save the revoked
 * status for the request's id, and last calls navController.navigateUp(). The dialog therefore
 * closes right after the save is requested, in that fixed order.
 */
package profile.secretaccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.model.SecretAccessRequest
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import profile.secretaccess.navigateUp
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * model defaults to the ProfileViewModel that viewModel() resolves for the current owner, so
 * callers pass one only to supply a different instance; request and user have no defaults and must
 * always be given.
 */
@Composable
fun SecretAccessRevokeDialog(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    request: SecretAccessRequest,
    user: User
) {
    // Captured during composition so the revoke click handler can log with it later.
    val analytics = AnalyticsProvider.analytics.current
    val padding = SloTheme.dimensions

    // Clipping before the background keeps the surface colour inside the large rounded shape.
    Box(
        modifier = Modifier
            .clip(SloTheme.shapes.large)
            .background(SloTheme.colors.surface)
    ) {

        Column(
            modifier = Modifier.padding(padding.paddingMedium),
            verticalArrangement = Arrangement.Bottom
        ) {

            SloText(
                text = stringResource(id = R.string.text_header_dialog_revoke),
                style = SloTextStyle.SUBTITLE1,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(bottom = padding.paddingLarge)
            )

            // The subheader string takes user.name as its single format argument.
            SloText(
                text = stringResource(id = R.string.text_sub_header_dialog_revoke, user.name),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.BODY2,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth().padding(bottom = padding.paddingMedium)
            )

            // Both buttons sit at the end of the full-width row, centred vertically, with Cancel
            // placed before Revoke.
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Cancel Secret Access Revoke Button
                SloClickableText(
                    text = stringResource(id = R.string.text_dialog_option_revoke_cancel),
                    color = SloTheme.colors.textPrimary,
                    style = SloTextStyle.BODY2,
                    modifier = Modifier.padding(horizontal = padding.paddingXSmall),
                    onClick = {
                        navigateUp(navController)
                    }
                )

                // Revoke Secret Access Button
                SloClickableText(
                    text = stringResource(id = R.string.text_dialog_option_revoke),
                    color = SloTheme.colors.accent,
                    style = SloTextStyle.BODY2,
                    modifier = Modifier.padding(horizontal = padding.paddingXSmall),
                    onClick = {
                        analytics.logEvent("event_home_request_secret_access_revoked")
                        model.saveSecretAccessRevokedStatus(request.id)
                        navController.navigateUp()
                    }
                )
            }
        }

    }
}
