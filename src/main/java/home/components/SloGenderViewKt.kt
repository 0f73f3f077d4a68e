/*
 * Draws a gender marker from a raw string. "Woman" and "Man" map to drawable icons tinted with the
 * theme's onBackground color. Several other exact values are shown as the string itself in H3
 * text, and any other value draws nothing. Matching is whole-string and case-sensitive, so "woman"
 * or "Man " falls through to the empty branch.
 */
package home.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.R
import app.ui.components.SloText
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle

/**
 * The size parameter reaches only the two icon branches; every text branch ignores it and takes
 * its size from the text style. The modifier goes to whichever element is drawn.
 */
@Composable
fun SloGenderView(
    modifier: Modifier = Modifier,
    gender: String,
    size: Dp = LocalSloDimensions.current.iconSmall,
) {
    when (gender) {
        "Woman" -> {
            // The caller's modifier is extended with size, so with the default iconSmall the icon
            // is a square of that many dp on each side.
            Icon(
                painter = painterResource(R.drawable.femenine),
                contentDescription = "",
                modifier = modifier.size(size),
                tint = LocalSloColors.current.onBackground
            )
        }

        "Man" -> {
            // Matches the branch above except that it uses the mars drawable.
            Icon(
                painter = painterResource(R.drawable.mars),
                contentDescription = "",
                modifier = modifier.size(size),
                tint = LocalSloColors.current.onBackground
            )
        }

        "none" -> {
            // From here on the text branches are identical apart from the matched value. Each
            // prints gender unchanged, so "none" is displayed literally as the word none.
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "L" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "G" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "B" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "T" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "Q" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "A" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "I" -> {
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        "Other" -> {
            // "Other" is the last text case. An empty string or any unlisted value reaches the
            // empty else branch, so the composable emits nothing and takes no space in the layout.
            SloText(
                modifier = modifier,
                text = gender,
                style = SloTextStyle.H3,
                color = LocalSloColors.current.onBackground
            )
        }

        else -> {}
    }
}
