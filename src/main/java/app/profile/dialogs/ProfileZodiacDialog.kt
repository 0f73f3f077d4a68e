/*
 * Shows a dialog for picking one zodiac sign from a string-array resource, with buttons to save
 * the pick to ProfileViewModel or to clear it. A local selection string starts empty and is seeded
 * once from zodiacCurrent. Chip clicks update it through ZodiacSelectAction, and the save handler
 * reads it, logs an analytics event, calls model.setZodiac and then navigates back. Back press,
 * save and deselect all close the dialog through the same navigateBack call.
 */
package app.profile.dialogs

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import app.ui.components.SloChip
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.ui.components.dialogModifier
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp as navigateBack
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * zodiacCurrent is read only when the screen first enters composition, so a later change to it
 * does not reset the chosen chip.
 */
@Composable
fun ProfileZodiacDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    zodiacCurrent: String?,
) {
    // 星座
    val (zodiac, onSelectZodiac) = remember { mutableStateOf("") }
    // Selection is matched against these labels as plain strings, so the value saved is the label
    // text itself, and two equal labels in the array would highlight together.
    val zodiacList = stringArrayResource(id = R.array.profile_zodiac).toList()

    val analytics = AnalyticsProvider.analytics.current
    // This single close action is shared by the back-press handler and both footer buttons, so
    // every exit leaves the dialog the same way.
    val onClickClose: () -> Unit = { navigateBack(navController) }
    BackPressHandler(onBackPressed = onClickClose)

    // Keyed on Unit, this runs once per entry into composition. A null or empty zodiacCurrent
    // leaves the selection as the empty string, so no chip starts highlighted.
    LaunchedEffect(Unit) {
        if (!zodiacCurrent.isNullOrEmpty()) {
            onSelectZodiac(zodiacCurrent)
        }
    }

    Column(
        modifier = Modifier
            .background(SloTheme.colors.surface)
            .let { SloTheme.dialogModifier(it) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ヘッダ
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_zodiac),
            color = SloTheme.colors.primary,
            style = SloTextStyle.H4,
        )

        // 星座コチップ
        FlowRow(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            mainAxisAlignment = MainAxisAlignment.Center,
            mainAxisSpacing = SloTheme.dimensions.spacerSmall,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = SloTheme.dimensions.spacerSmall,
        ) {
            zodiacList.forEach {
                // Every chip passes selected = true, so the highlight comes only from
                // containerColor. Each click action is remembered per setter and label, so a chip
                // keeps the same action object across recompositions.
                SloChip(
                    modifier = Modifier
                        .width(SloTheme.dimensions.chipStandard.width)
                        .align(Alignment.CenterHorizontally),
                    text = it,
                    containerColor = if (zodiac == it) {
                        // Example: if the third label was the last one clicked, only that chip
                        // compares equal to zodiac and gets the selected color.
                        SloTheme.colors.selected
                    } else {
                        SloTheme.colors.unselected
                    },
                    selected = true,
                    lines = 2,
                    onClick = remember(onSelectZodiac, it) { ZodiacSelectAction(onSelectZodiac, it) }
                )
            }
        }

        // The divider runs full width, inset by the large horizontal spacer, and separates the
        // chips from the footer buttons.
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.spacerMedium)
                .padding(horizontal = SloTheme.dimensions.spacerLarge)
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f),
        )

        // フッタ
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 保存ボタン
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.selected,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    analytics.logEvent(
                        "event_profile_edit_zodiac_saved",
                        Bundle().apply {
                            // If no chip was chosen, an empty string is logged and saved here, the
                            // same value the deselect button writes. Deselect itself logs no
                            // event.
                            putString("zodiac", zodiac)
                        }
                    )
                    model.setZodiac(zodiac)
                    onClickClose()
                }
            )
            // 選択解除ボタン
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setZodiac("")
                    onClickClose()
                }
            )
        }
    }
}
