/*
 * Supplies fixed composable lambdas for a settings row: one shows a string resource in the
 * subtitle style, and the others draw a small tinted Icon for revoke, reject, approve or approved
 * states. Each lambda reads SloTheme and resources only when it is composed, so the object holds
 * no mutable state and the lambdas can be invoked in any order.
 */
package profile.secretaccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.size

/**
 * Because this is an object, each lambda is created once and every caller receives that same
 * instance.
 */
object PrivacySecretAccessLambdas {

    val secretAccessTitleLambda: @Composable () -> Unit = {
        SloText(
            text = stringResource(R.string.text_settings_item_privacy_secret_access),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
    }

    /**
     * The Icon arguments are positional: painter, content description for accessibility services,
     * modifier, then tint.
     */
    val revokeIconRowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.reject),
            "Revoke",
            Modifier.size(
                SloTheme.dimensions.iconSmall
            ),
            SloTheme.colors.error
        )
    }

    /**
     * Unlike acceptIconRowLambda, the positive colour goes through copy(alpha = 0.5f) instead of
     * being passed directly.
     */
    val approvedIconRowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.approved),
            "Approved",
            Modifier.size(
                SloTheme.dimensions.iconSmall
            ),
            SloTheme.colors.positive.copy(alpha = 0.5f)
        )
    }

    /**
     * Uses the same drawable, size and error tint as both revoke lambdas, so only the content
     * description differs.
     */
    val rejectIconRowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.reject),
            "Reject",
            Modifier.size(
                SloTheme.dimensions.iconSmall
            ),
            SloTheme.colors.error
        )
    }

    /**
     * The positive tint is used at full strength here.
     */
    val acceptIconRowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.accept),
            "Approve",
            Modifier.size(
                SloTheme.dimensions.iconSmall
            ),
            SloTheme.colors.positive
        )
    }

    /**
     * Every argument matches revokeIconRowLambda.
     */
    val revokeIconRowSecondLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.reject),
            "Revoke",
            Modifier.size(
                SloTheme.dimensions.iconSmall
            ),
            SloTheme.colors.error
        )
    }

    /**
     * Sized by chatMessageStatusIcon instead of iconSmall, and its content description reads as a
     * first-person status.
     */
    val approvedStatusRowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.approved),
            "You approved",
            Modifier.size(
                SloTheme.dimensions.chatMessageStatusIcon
            ),
            SloTheme.colors.positive.copy(alpha = 0.5f)
        )
    }
}
