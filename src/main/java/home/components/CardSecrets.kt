/*
 * Renders a profile card's secrets section: a header row with avatar, name and age, then the
 * user's secrets split into a shown list and a hidden list, and finally a button for requesting
 * access plus explanatory captions. CardSecrets derives both lists from secrets, visibleSecrets
 * and showAll and passes each entry to SecretRow. Both functions read the same
 * SecretAccessRequest: its approved flag decides whether values are revealed and whether the
 * button and captions appear, while an empty id keeps the request button enabled.
 */
package home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.model.SecretAccessRequest
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.Avatar as AvatarComponent
import app.ui.components.SloButton
import app.ui.components.SloText
import destinations.PremiumOnlyDialogScreenDestination
import com.ramcosta.composedestinations.navigation.navigate
import app.core.ScopeRunner

/**
 * Only the keys of visibleSecrets are consulted; its values are never read. When user is null, the
 * name, age and the id passed to onRequestAccess all fall back to empty strings.
 */
@Composable
fun CardSecrets(
    navController: NavController,
    user: User?,
    secrets: Map<String, String>,
    visibleSecrets: Map<String, String> = mapOf(),
    showAll: Boolean = false,
    avatar: Avatar,
    hasAccess: Boolean = false,
    secretAccessRequest: SecretAccessRequest,
    onRequestAccess: (userId: String) -> Unit = {}
) {
    // Example: secrets {a, b, c}, visibleSecrets {a} and showAll false give secretsToShow [a] and
    // hiddenSecrets [b, c]; with showAll true all three land in secretsToShow.
    val secretsToShow = secrets.filter { showAll || visibleSecrets.containsKey(it.key) }.toList()
    // With showAll true this is empty, so no key from the example above appears in both lists.
    val hiddenSecrets = secrets.filter { !showAll && !visibleSecrets.containsKey(it.key) }.toList()
    // Taken in the composable body so the non-composable onClick lambda below can log through it
    // without reading it itself.
    val analytics = AnalyticsProvider.analytics.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SloTheme.dimensions.paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(SloTheme.dimensions.profileHeaderHeight.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarComponent(
                modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                size = SloTheme.dimensions.avatarMedium,
                avatar = avatar,
            )

            SloText(
                modifier = Modifier.padding(end = SloTheme.dimensions.paddingSmall),
                text = user?.name ?: "",
                style = SloTextStyle.SUBTITLE2,
            )
            SloText(
                modifier = Modifier.padding(end = SloTheme.dimensions.paddingSmall),
                text = user?.age?.toString() ?: "",
                style = SloTextStyle.SUBTITLE2,
            )
        }
        // Entries here are still masked by SecretRow unless the request is approved, so "shown"
        // controls grouping under this header rather than whether values are readable.
        if (secretsToShow.isNotEmpty()) {
            SloText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_header_profile_common_secrets),
                style = SloTextStyle.SUBTITLE1,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerSmall))
            for (secret in secretsToShow) {
                SecretRow(secret, secretAccessRequest)
            }
        }
        // The header text is formatted with the user's name, which is an empty string when user is
        // null.
        if (hiddenSecrets.isNotEmpty()) {
            SloText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_header_profile_secrets_require, user?.name ?: ""),
                style = SloTextStyle.SUBTITLE1,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerSmall))
            for (secret in hiddenSecrets) {
                SecretRow(secret, secretAccessRequest)
            }
        }

        // Once the request is approved, the button disappears entirely.
        if (!secretAccessRequest.approved) {
            SloButton(
                modifier = Modifier
                    .padding(SloTheme.dimensions.paddingMedium),
                onClick = {
                    // Without access or premium, the premium dialog is shown instead of sending the request
                    if ((hasAccess || ScopeRunner.isPremium())) {
                        analytics.logEvent("event_home_request_secret_access_sent")
                        // A null user sends an empty string as the id to the callback.
                        onRequestAccess(user?.id ?: "")
                    } else {
                        navController.navigate(PremiumOnlyDialogScreenDestination)
                    }
                },
                enabled = secretAccessRequest.id.isEmpty(),
            ) {
                // The label follows the same id check as enabled: an empty id shows the request
                // text on an enabled button, while any non-empty id shows the waiting text on a
                // disabled one, so a second request cannot be sent from here.
                SloText(
                    text = if (secretAccessRequest.id.isEmpty())
                        stringResource(R.string.text_button_profile_secrets_request)
                    else
                        stringResource(R.string.text_button_profile_secrets_waiting_for_the_approval),
                    style = SloTextStyle.BUTTON
                )

            }
        }
        // The hint needs both conditions: with nothing hidden, or with approval already granted,
        // it is left out.
        if (hiddenSecrets.isNotEmpty() && !secretAccessRequest.approved) {
            SloText(
                text = stringResource(R.string.text_header_profile_secrets_require_hint),
                style = SloTextStyle.CAPTION,
                color = SloTheme.colors.textSecondary
            )
        }
        Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingSmall))
        // Like the button, this description is shown only until the request is approved.
        if (!secretAccessRequest.approved) {
            SloText(
                text = stringResource(
                    R.string.text_header_profile_secrets_description,
                    user?.name ?: ""
                ),
                style = SloTextStyle.CAPTION,
                color = SloTheme.colors.textSecondary,
            )
        }
        Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingMedium))
        // Extra bottom space sized by the theme's cardFabMaskHeight, added after the regular
        // medium padding.
        Spacer(modifier = Modifier.height(SloTheme.dimensions.cardFabMaskHeight))
    }
}

/**
 * Draws one secret as "key : " on the left and its value on the right; the two texts each get
 * weight 1f, so they share the row width equally.
 */
@Composable
fun SecretRow(
    secret: Pair<String, String>,
    secretAccessRequest: SecretAccessRequest
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SloTheme.dimensions.paddingSmall)
            .padding(horizontal = SloTheme.dimensions.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SloText(
            modifier = Modifier.weight(1f),
            text = "${secret.first} : ",
            style = SloTextStyle.SUBTITLE2,
            color = SloTheme.colors.textSecondary,
        )
        // The value comes only from approved: without approval every row shows "???" whichever
        // list it came from.
        SloText(
            modifier = Modifier.weight(1f),
            text = if (secretAccessRequest.approved) secret.second else "???",
            style = SloTextStyle.BODY1,
            textAlign = TextAlign.End,
        )
    }
}
