/*
 * Builds a lazy-list item that shows a user's interests in a full-width row, with a trailing
 * clickable element on the right. With no interests, a faded hint fills the row, and tapping it
 * runs ProfileNavigationAction(navController, user). Otherwise the interest chips from
 * InterestChipsLambda wrap inside a FlowRow. The trailing element is added after the if/else, so
 * it appears in both cases.
 */
package app.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import app.ui.components.SloClickableText
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Creates the list item that displays a user's interests.
 *
 * @param user The user whose interests to display
 * @param navController NavController for navigation
 * @param model ViewModel of the profile screens
 * @return A composable that displays interests
 */
fun InterestsListItem(
    user: User,
    navController: NavController,
    model: ProfileViewModel
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isNullOrEmpty covers both a null list and an empty one, so an empty list shows the hint
        // rather than an empty FlowRow.
        if (user.interests.isNullOrEmpty()) {
            // No interests yet: show a tappable hint
            SloText(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = ProfileNavigationAction(navController, user))
                    .padding(start = SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_hint_profile_interests),
                color = SloTheme.colors.textSecondary.copy(alpha = 0.7f),
                style = SloTextStyle.BODY1
            )
        } else {
            // weight(1f) gives the chips the width the trailing element leaves free, and FlowRow
            // wraps chips that do not fit onto further lines, spaced by spacerSmall.
            FlowRow(
                modifier = Modifier.weight(1f),
                mainAxisSpacing = SloTheme.dimensions.spacerSmall
            ) {
                // InterestChipsLambda returns a function, and the trailing () calls it here.
                // Without that call, no chips would be composed.
                InterestChipsLambda(user, model, navController)()
            }
        }

        // The text is empty, so what this element shows comes from the footer. A tap runs
        // ProfileSaveAction(navController, user).
        SloClickableText(
            text = "",
            style = SloTextStyle.BODY1,
            footer = ProfileEditLambdas.interestsFooter,
            onClick = ProfileSaveAction(navController, user)
        )
    }
}
