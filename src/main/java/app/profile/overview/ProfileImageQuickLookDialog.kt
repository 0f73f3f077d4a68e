/*
 * Shows one image, loaded from a string model, cropped inside a fixed-height card, with a small
 * close icon in the top-end corner. Tapping the icon pops the navigation back stack, which
 * dismisses this screen.
 */
package app.profile.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.slo.SloTheme
import app.ui.components.SloCard
import coil.compose.AsyncImage
import jp.nornevik.slo.R

@Composable
fun ProfileImageQuickLookDialogScreen(
    navController: NavController,
    image: String
) {
    val sloDimens = SloTheme.dimensions
    val sloColors = SloTheme.colors
    // Height comes from the theme's preview dimension, while width fills the parent minus large
    // horizontal padding.
    SloCard(modifier = Modifier
        .fillMaxWidth()
        .height(sloDimens.profileImagePreviewHeight)
        .padding(horizontal = sloDimens.paddingLarge),
        shape = SloTheme.shapes.card
    ) {
        // The Box centers its children, and the icon, drawn after the image, sits on top of it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Crop scales the image to fill the card and cuts off whatever overflows instead of
            // leaving empty bands.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = image,
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            Icon(
                painter = painterResource(R.drawable.close), contentDescription = "",
                modifier = Modifier
                    .size(sloDimens.iconSmall)
                    .clickable(onClick = { navController.popBackStack() })
                    .align(Alignment.TopEnd),
                tint = sloColors.icon
            )
        }
    }
}
