/*
 * Shows a dialog that lists religion options from a string array resource as chips and highlights
 * the current choice. The choice lives in local Compose state, which starts empty and is filled
 * once by a launched effect from selectedReligion. Save logs an analytics event, writes the choice
 * to the view model and navigates up. Deselect writes an empty string and navigates up, and system
 * back navigates up without writing anything.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch
import app.ui.components.SloChip
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.slo.SloTextStyle
import app.slo.SloTheme
import analytics.AnalyticsProvider

@Composable
fun ProfileReligionDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectedReligion: String,
) {
    // The selection starts empty, so no chip is highlighted until the launched effect or a tap
    // sets it.
    val (value, onValueChange) = remember {
        mutableStateOf("")
    }
    // The array order decides the index the preselection scrolls to.
    val itemList = stringArrayResource(R.array.profile_religion).toList()
    // The same navigate-up action is used by back press, save and deselect, so every exit pops one
    // screen.
    val onTopBarClicked: () -> Unit = { navigateUp(navController) }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val analytics = AnalyticsProvider.analytics.current

    // If the user presses the system back button, go back one screen
    BackPressHandler(onBackPressed = onTopBarClicked)

    // Keyed on Unit, so the effect runs once per entry into composition and later taps are not
    // overwritten. For example, a religion at index 3 sets the value and scrolls to item 3. A
    // religion missing from the list still sets the value, but nothing scrolls and no chip
    // highlights.
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            religionSelectionCoroutine(selectedReligion, onValueChange, listState, itemList)
        }
    }

    Column(
        modifier = Modifier.clip(SloTheme.shapes.dialog).wrapContentHeight().background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(id = R.string.text_subheader_profile_religion),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4
        )
        LazyColumn(
            modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium).height(SloTheme.dimensions.listHeight),
            state = listState
        ) {
            // Every chip passes selected = true, so only the container colour marks the choice,
            // and duplicate strings would both highlight.
            items(itemList) { facts ->
                SloChip(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium).fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    text = facts,
                    containerColor = if (value == facts) SloTheme.colors.primary else SloTheme.colors.secondary,
                    selected = true,
                    onClick = { onValueChange(facts) }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If nothing was chosen, an empty string is logged and saved, the same value that
            // deselect writes.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                color = SloTheme.colors.primary,
                text = stringResource(R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    val bundle = Bundle()
                    bundle.putString("religion", value)
                    analytics.logEvent("event_profile_edit_religion_saved", bundle)
                    model.setReligion(value)
                    onTopBarClicked()
                }
            )
            // Deselect clears the stored religion without logging an analytics event.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                color = SloTheme.colors.textPrimary,
                text = stringResource(R.string.text_header_profile_dialog_deselect),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setReligion("")
                    onTopBarClicked()
                }
            )
        }
    }
}
