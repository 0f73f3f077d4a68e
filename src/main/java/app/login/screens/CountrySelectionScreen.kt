/*
 * Shows a list of countries and hands the one the user taps back to the screen that opened it. The
 * view model's countries flow is collected into state. Each entry becomes a tappable row with its
 * flag, localized name and dialing code. A tap sends that Country back through the result
 * navigator, and the top bar's back action uses the same NavController.
 */
package app.login.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import components.topbar.NavigationBackAction
import com.ramcosta.composedestinations.result.ResultBackNavigator
import resource.getStringResourceId
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.EmojiView
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.TopBar
import common.themedModifier
import jp.nornevik.slo.common.models.Country
import jp.nornevik.slo.modules.login.viewmodels.CountrySelectionViewModel

/**
 * The model defaults to a Hilt view model scoped to the current back stack entry; callers or
 * previews may pass their own.
 */
@Composable
public fun CountrySelectionScreen(
    navController: NavController,
    resultBackNavigator: ResultBackNavigator<Country>,
    model: CountrySelectionViewModel = hiltViewModel(),
) {
    // Until the flow first emits, the list is empty, so the column draws no rows instead of
    // blocking.
    val countries by model
        .countries.collectAsState(initial = emptyList())

    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = { CountrySelectionComposables.titleContent() },
                navigationIcon = { NavigationBackAction(navController) }
            )
        }
    ) {
        Box(
            modifier = SloTheme.themedModifier(Modifier.fillMaxSize())
        ) {
            // Small spacing is applied twice: once as outer padding and once as content padding
            // inside the scrollable area.
            LazyColumn(
                modifier = Modifier
                    .padding(SloTheme.dimensions.spacerSmall)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    all = SloTheme.dimensions.spacerSmall,
                ),
            ) {
                // Each Country is its own key, so the list must not hold two equal countries. Keys
                // also let rows keep their state when entries move.
                items(
                    items = countries,
                    key = { country -> country }
                ) { country ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(bottom = SloTheme.dimensions.spacerSmall)
                            .clickable {
                                // A tap delivers this Country to the destination that opened the
                                // screen and pops this screen off the back stack.
                                resultBackNavigator.navigateBack(result = country)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        EmojiView(
                            emoji = country.flag,
                            size = SloTheme.dimensions.emojiStandard
                        )
                        Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                        // The name comes from a resource id resolved through getStringResourceId,
                        // so it follows the current locale.
                        SloText(
                            text = stringResource(country.countryNameResId.getStringResourceId()),
                            style = SloTextStyle.H4,
                        )
                        Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))

                        // The dialing code is wrapped in parentheses; a dialingCode of 81 renders
                        // as (81).
                        SloText(
                            text = "(${country.dialingCode})",
                            style = SloTextStyle.H4,
                        )
                    }
                }
            }
        }
    }
}
