package home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import kotlin.math.roundToInt

// The first rows of ScrollableProfileBottomSheet, which the first commit calls but holds no body
// for: the photo pager, the name, the distance and the place.

/** The current page's photo; a tap on its left or right half turns the page, the dots show which. */
@Composable
fun ProfileSheetContentLambda(imageRequest: ImageRequest, pageIndex: MutableState<Int>, totalPages: Int) {
    Box(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.TopCenter) {
        AsyncImage(model = imageRequest, contentDescription = "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Row(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxHeight().weight(1f).clickable(remember { MutableInteractionSource() }, null, onClick = PreviousPageAction(pageIndex)))
            Box(Modifier.fillMaxHeight().weight(1f).clickable(remember { MutableInteractionSource() }, null, onClick = NextPageAction(pageIndex, totalPages)))
        }
        DotIndicator(
            modifier = Modifier.padding(vertical = SloTheme.dimensions.paddingMedium),
            selectedIndex = pageIndex.value,
            count = totalPages,
        )
    }
}

/** The user's name. */
@Composable
fun ProfileNameLambda(user: User) {
    SloText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SloTheme.dimensions.paddingMedium).padding(top = SloTheme.dimensions.paddingMedium),
        text = user.name,
        style = SloTextStyle.H3,
    )
}

/** How far away the user is, in whole miles. */
@Composable
fun DistanceLambda(distanceMiles: Double) {
    SloText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SloTheme.dimensions.paddingMedium),
        text = stringResource(R.string.text_miles_away, distanceMiles.roundToInt().toString()),
        style = SloTextStyle.CAPTION,
        color = SloTheme.colors.textSecondary,
    )
}

/** Where the user lives: city and admin area, those that are set. */
@Composable
fun ProfileAddressLambda(user: User) {
    SloText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SloTheme.dimensions.paddingMedium),
        text = listOf(user.address.city, user.address.adminArea).filter { it.isNotEmpty() }.joinToString(", "),
        style = SloTextStyle.CAPTION,
        color = SloTheme.colors.textSecondary,
    )
}
