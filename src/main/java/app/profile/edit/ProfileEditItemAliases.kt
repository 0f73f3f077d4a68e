package app.profile.edit

import androidx.compose.runtime.Composable
import app.slo.SloTextStyle
import app.ui.components.SloClickableText

/** The personality hint opens the traits screen, as the trait chips do. */
typealias PersonalityHintClickAction = OpenPersonalityEditAction

/** SloClickableText with its trailing part under the name the interests row passes (footer). */
@Composable
fun SloClickableText(text: String, style: SloTextStyle, footer: @Composable () -> Unit, onClick: () -> Unit) =
    SloClickableText(text = text, style = style, trailingIcon = footer, onClick = onClick)
