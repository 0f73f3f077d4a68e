/*
 * Shows a logout confirmation dialog: a rounded surface box with a title, a secondary explanation
 * line and a right-aligned row of two text actions. Cancel only pops the navigation stack. Logout
 * logs an analytics event and then, inside runBlocking, cancels each entry in ItemHolder.items. It
 * then passes clearCache a block that runs the logout use case and navigates to the root routes on
 * the main dispatcher.
 */
package app.logout.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsProvider
import app.media.ItemHolder
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.navigateUp
import app.ui.nav.navigateToRootRoutes
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.core.dialogs.logout.LogoutConfirmationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The NavController drives both actions, and the view model defaults to the Hilt-provided
 * instance, so callers pass one only to replace it.
 */
@Composable
fun LogoutConfirmationDialogScreen(
    navController: NavController,
    model: LogoutConfirmationViewModel = hiltViewModel<LogoutConfirmationViewModel>()
) {
    // The analytics value is taken here in the composable body because the onClick lambdas below
    // run outside composition.
    val analytics = AnalyticsProvider.analytics.current

    // The clip comes before the background so the surface colour follows the medium rounded shape;
    // swapped, the corners would be painted square.
    Box(
        modifier = Modifier
            .clip(SloTheme.shapes.medium)
            .background(SloTheme.colors.surface)
    ) {
        // Bottom arrangement packs the title, subtitle and button row toward the bottom if the
        // column gets more height than it needs.
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            verticalArrangement = Arrangement.Bottom
        ) {
            SloText(
                modifier = Modifier.padding(bottom = SloTheme.dimensions.spacerSmall),
                text = stringResource(id = R.string.text_header_dialog_logout),
                style = SloTextStyle.SUBTITLE1,
                textAlign = TextAlign.Start
            )

            SloText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SloTheme.dimensions.spacerMedium),
                text = stringResource(R.string.text_sub_header_dialog_logout),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.BODY2,
                textAlign = TextAlign.Start
            )

            // End arrangement right-aligns both actions; Cancel is declared first, so it sits to
            // the left of Logout.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloClickableText(
                    color = SloTheme.colors.primary,
                    text = stringResource(R.string.text_dialog_option_cancel),
                    style = SloTextStyle.BODY2,
                    onClick = {
                        navigateUp(navController)
                    }
                )

                // The large spacer is the only gap between the two actions.
                Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerLarge))

                SloClickableText(
                    color = SloTheme.colors.error,
                    text = stringResource(R.string.text_dialog_option_logout),
                    style = SloTextStyle.BODY2,
                    onClick = {
                        analytics.logEvent("event_logout")
                        runBlocking {
                            // Cancel all held jobs before clearing the cache
                            ItemHolder.items.forEach { job ->
                                (job as Job).cancel()
                            }
                            // Each item is cast to Job when it is cancelled, so a non-Job entry in
                            // ItemHolder.items throws there and clearCache is never reached.
                            // Inside the block, logoutUseCase runs before navigation.
                            model.clearCache {
                                model.logoutUseCase()
                                // NavController calls must run on the main thread, and the block
                                // may be running on another dispatcher.
                                withContext(Dispatchers.Main) {
                                    navController.navigateToRootRoutes()
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
