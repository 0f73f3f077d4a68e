/*
 * Wraps SloButton and material3 OutlinedButton into the app's preset buttons, and adds two small
 * image and text helpers. Labels come either from a string resource, resolved with stringResource
 * during composition, or from a plain string. Every button draws its label with SloText in the
 * BUTTON style. The primary and rounded variants differ only in shape and width.
 * DrawableVectorImage tints the whole drawable with one colour and has no content description, so
 * accessibility services skip it.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.slo.SloTextStyle
import app.slo.SloTheme

/** A filled SloButton labelled with a string resource. */
@Composable
fun SloButtonPrimary(@StringRes text: Int, modifier: Modifier = Modifier, onClick: () -> Unit) =
    SloButton(modifier = modifier, contentColor = SloTheme.colors.onPrimary, onClick = onClick) {
        // The label colour is set directly on SloText as well as through contentColor, so both
        // stay onPrimary together.
        SloText(text = stringResource(text), color = SloTheme.colors.onPrimary, style = SloTextStyle.BUTTON)
    }

/** A fully rounded, full-width SloButton labelled with a string resource. */
@Composable
fun SloRoundedButton(@StringRes text: Int, modifier: Modifier = Modifier, onClick: () -> Unit) =
    SloButton(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(50),
        contentColor = SloTheme.colors.onPrimary,
        onClick = onClick,
    ) {
        // RoundedCornerShape(50) rounds each corner by half the smaller side, so the full-width
        // button ends in semicircles.
        SloText(text = stringResource(text), color = SloTheme.colors.onPrimary, style = SloTextStyle.BUTTON)
    }

/** An outlined button: border and fill in color, the text in textColor. */
@Composable
fun SloButtonOutlined(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = SloTheme.colors.primary,
    textColor: Color = SloTheme.colors.primary,
    onClick: () -> Unit,
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = SloTheme.shapes.button,
    border = BorderStroke(1.dp, color),
    colors = ButtonDefaults.outlinedButtonColors(containerColor = color, contentColor = textColor),
) {
    // textColor goes both to the button's contentColor and straight to SloText, so the label takes
    // textColor either way.
    SloText(text = text, color = textColor, style = SloTextStyle.BUTTON)
}

/** A drawable resource drawn in one tint. */
@Composable
fun DrawableVectorImage(modifier: Modifier = Modifier, id: Int, tintColor: Color) =
    Image(painterResource(id), contentDescription = null, modifier = modifier, colorFilter = ColorFilter.tint(tintColor))

/** Text from a string resource in the given colour and style. */
@Composable
fun SloMarkupText(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    color: Color = SloTheme.colors.textPrimary,
    style: SloTextStyle = SloTextStyle.BODY1,
) = SloText(modifier = modifier, text = stringResource(textId), color = color, style = style)
