package app.subscription.dialog

import app.ui.components.dialogBackground
import androidx.activity.m_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import analytics.AnalyticsProvider
import destinations.GetPremiumScreenDestination
import app.ui.components.SloButton
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import b1.d_2
import c0.x2_2
import e0.i4
import f4.k_2
import f9.qc_2
import jp.nornevik.slo.R
import v.c1_2

/**
 * Dialog offering an upgrade or a dismissal; each choice logs an analytics event before acting on
 * navController.
 */
@Composable
fun PremiumOnlyDialogScreen(navController: k_2) {
    // Captured by both click handlers below.
    val analytics = AnalyticsProvider.analytics.current

    // Each step takes the previous value, so the order of the margin, dialog shape and background
    // steps matters.
    var modifier1: v0.h = d.h.m(v0.h.a_2, SloTheme.spacing().dialogMargin)
    modifier1 = d_2.h(modifier1, SloTheme.shapes().dialog)
    modifier1 = c1_2.g(modifier1)
    modifier1 = c1_2.q(modifier1)
    val modifier = m_2.h(modifier1, SloTheme.colors().dialogBackground())

    Box(
        modifier = modifier,
        contentAlignment = v0.a_2.a_3.b,
    ) {
        val modifier2 = d.h.m(v0.h.a_2, SloTheme.spacing().dialogPadding)
        Column(
            modifier = modifier2,
            verticalArrangement = v.c_2.e,
            horizontalAlignment = v0.a_2.a_3.n,
        ) {
            SloText(
                modifier = d.h.p(v0.h.a_2, bottom = SloTheme.spacing().titleBottom),
                text = x2_2.i(R.string.text_header_dialog_premium_only),
                style = SloTextStyle.SUBTITLE1,
                maxLines = 5,
            )
            SloText(
                modifier = d.h.p(
                    c1_2.g(v0.h.a_2),
                    bottom = SloTheme.spacing().dialogPadding
                ),
                text = x2_2.i(R.string.text_sub_header_dialog_premium_only),
                maxLines = 5,
                color = SloTheme.colors().subText(),
                style = SloTextStyle.BODY2,
            )
            var modifier3: v0.h = v0.h.a_2
            modifier3 = c1_2.g(modifier3)
            modifier3 = c1_2.q(modifier3)
            Row(
                modifier = modifier3,
                horizontalArrangement = v.c_2.c,
                verticalAlignment = v0.a_2.a_3.l,
            ) {
                // The event is logged before navigating, so it is sent while the dialog is still
                // shown.
                SloButton(
                    content = PremiumOnlyDialogComposables.upgradeButtonContent,
                    onClick = {
                        analytics.logEvent(
                            "event_premium_only_dialog_upgrade_clicked",
                        )
                        i4.t(
                            navController,
                            GetPremiumScreenDestination,
                        )
                    }
                )
                // Sits between the upgrade and dismiss controls, sized by the theme's buttonGap.
                qc_2.b(
                    c1_2.l(
                        v0.h.a_2,
                        SloTheme.spacing().buttonGap
                    )
                )
                // Logs the dismissal first, then calls navController.
                SloClickableText(
                    text = x2_2.i(R.string.text_dialog_option_dismiss),
                    style = SloTextStyle.BUTTON,
                    onClick = {
                        analytics.logEvent(
                            "event_premium_only_dialog_dismiss_clicked",
                        )
                        navController.n()
                    }
                )
            }
        }
    }
}
