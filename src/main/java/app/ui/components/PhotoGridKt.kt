/*
 * Renders a six-cell photo picker: one large main cell and five smaller numbered cells, each
 * showing an image loaded by URL through Coil's AsyncImage. SloPhotoGrid lays out the cells and
 * gives each one its URL, its own loading flag and the shared click callback. MainGrid and SubGrid
 * each draw one cell and report taps as (index, url). Each cell reads its MutableStateFlow loading
 * flag as Compose state and writes false back to it once its image loads, so the caller and the
 * cell share that flag.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import extensions.clickableSingle
import jp.nornevik.slo.R
import kotlinx.coroutines.flow.MutableStateFlow
import overlay.DisabledOverlay
import app.slo.MainLabelBackground
import app.slo.SloTheme

/**
 * Cells are indexed 0 to 5 in reading order, with the main cell first. imageUrls may be null or
 * shorter than six, because getOrNull turns a missing entry into a null URL and that cell then
 * shows the add icon. loadingStates is indexed directly and needs at least six entries.
 */
@Composable
fun SloPhotoGrid(
    modifier: Modifier = Modifier,
    imageUrls: List<String>?,
    loadingStates: List<MutableStateFlow<Boolean>>,
    maxCount: Int,
    selectable: Boolean,
    onGridClick: (Int, String?) -> Unit,
) {
    // The top row takes two thirds of the height and the bottom row one third. Within the top row,
    // the main cell takes two thirds of the width and the stacked pair takes the rest.
    Column(modifier = modifier.alpha(1f)) {
        // Main spot
        Row(modifier = Modifier.weight(2f / 3f)) {
            MainGrid(
                modifier = Modifier.weight(2f / 3f),
                imageUrl = imageUrls?.getOrNull(0),
                onGridClick = onGridClick,
                loadingState = loadingStates[0],
            )
            // The two cells here have equal weights, so each takes half of the column's height.
            Column(
                modifier = Modifier.weight(1f / 3f)
            ) {
                SubGrid(
                    modifier = Modifier.weight(1f / 3f),
                    imageUrl = imageUrls?.getOrNull(1),
                    onGridClick = onGridClick,
                    maxCount = maxCount,
                    selectable = selectable,
                    index = 1,
                    loadingState = loadingStates[1],
                )
                SubGrid(
                    modifier = Modifier.weight(1f / 3f),
                    imageUrl = imageUrls?.getOrNull(2),
                    onGridClick = onGridClick,
                    index = 2,
                    maxCount = maxCount,
                    selectable = selectable,
                    loadingState = loadingStates[2],
                )
            }
        }
        // Three equal weights split the bottom row into thirds, so each bottom cell is as wide as
        // the top-right column.
        Row(modifier = Modifier.weight(1f / 3f)) {
            SubGrid(
                modifier = Modifier.weight(1f / 3f),
                imageUrl = imageUrls?.getOrNull(3),
                onGridClick = onGridClick,
                index = 3,
                maxCount = maxCount,
                selectable = selectable,
                loadingState = loadingStates[3],
            )
            SubGrid(
                modifier = Modifier.weight(1f / 3f),
                imageUrl = imageUrls?.getOrNull(4),
                onGridClick = onGridClick,
                index = 4,
                maxCount = maxCount,
                selectable = selectable,
                loadingState = loadingStates[4],
            )
            SubGrid(
                modifier = Modifier.weight(1f / 3f),
                imageUrl = imageUrls?.getOrNull(5),
                onGridClick = onGridClick,
                index = 5,
                maxCount = maxCount,
                selectable = selectable,
                loadingState = loadingStates[5],
            )
        }
    }
}

@Composable
fun SubGrid(
    modifier: Modifier,
    imageUrl: String?,
            onGridClick: (Int, String?) -> Unit,
    index: Int,
    maxCount: Int,
    selectable: Boolean,
    loadingState: MutableStateFlow<Boolean>,
) {
    // A sub cell accepts taps only when its index is within maxCount and the grid is not in
    // selectable mode. For example, maxCount = 2 with selectable = false makes cells 1 and 2
    // tappable and dims cells 3 to 5. With selectable = true, all five sub cells are dimmed, while
    // MainGrid has no such check.
    val isClickable = (index <= maxCount) && !selectable
    val isLoading by loadingState.collectAsState()

    // Padding is applied before the background and the click, so each cell's grey fill and tap
    // area are inset, which leaves a gap between neighbouring cells.
    Box(
        modifier = Modifier
            .padding(SloTheme.dimensions.spacerXSmall)
            .background(SloTheme.colorSize.GRAY_LIGHT)
            .clickableSingle(true, isClickable) { onGridClick(index, imageUrl) }
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            // Clear the loading flag once the image has been loaded
            onState = {
                if (it is AsyncImagePainter.State.Success) {
                    // Only a Success state clears the flag. Loading, error and empty states leave
                    // it as it is, and nothing here sets it back to true.
                    loadingState.value = false
                }
            },
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .padding(horizontal = SloTheme.dimensions.spacerSmall)
                .align(Alignment.TopEnd),
        ) {
            // The label is one-based, so index 1 shows "2". The main cell, index 0, shows "Main"
            // instead.
            SloText(text = (index + 1).toString())
        }
        // The spinner takes priority over the add icon. The plus is drawn only when the cell is
        // not loading and the URL is null or empty, and a loaded image gets neither.
        if (isLoading) {
            SloLoading(true, stringResource(R.string.text_message_loading_verifying_image))
        } else if (imageUrl.isNullOrEmpty()) {
            Icon(
                painter = painterResource(R.drawable.plus),
                contentDescription = "Add",
                modifier = Modifier.size(SloTheme.dimensions.spacerLarge),
                tint = SloTheme.colorSize.GRAY_MID.copy(alpha = 0.5f)
            )
        }

        // Cells that cannot be clicked are dimmed
        if (!isClickable) {
            // The overlay is drawn last in the Box, so it covers the image, the label and any
            // spinner.
            DisabledOverlay(
                modifier = Modifier.fillMaxSize(),
                alpha = 0.4f,
            )
        }
    }
}

/**
 * Works like SubGrid, but it is always tappable and reports index 0. It shows a "Main" badge at
 * the top-left in place of a number and has no dimming overlay.
 */
@Composable
fun MainGrid(
    modifier: Modifier,
    imageUrl: String?,
            onGridClick: (Int, String?) -> Unit,
    loadingState: MutableStateFlow<Boolean>,
) {
    val isLoading by loadingState.collectAsState()

    Box(
        modifier = Modifier
            .padding(SloTheme.dimensions.spacerXSmall)
            .background(SloTheme.colorSize.GRAY_LIGHT)
            .clickableSingle(true) { onGridClick(0, imageUrl) }
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            // Clear the loading flag once the image has been loaded
            onState = {
                if (it is AsyncImagePainter.State.Success) {
                    // As in SubGrid, only a successful load clears the flag.
                    loadingState.value = false
                }
            },
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .padding(SloTheme.dimensions.spacerSmall)
                .clip(SloTheme.shapeSize.S)
                .align(Alignment.TopStart)
                .background(MainLabelBackground),
        ) {
            SloText(
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.spacerMedium,
                    vertical = SloTheme.dimensions.spacerXSmall,
                ),
                text = "Main",
            )
        }
        if (isLoading) {
            SloLoading(true, stringResource(R.string.text_message_loading_verifying_image))
        } else if (imageUrl.isNullOrEmpty()) {
            Icon(
                painter = painterResource(R.drawable.plus),
                contentDescription = "Add",
                modifier = Modifier.size(SloTheme.dimensions.spacerLarge),
                tint = SloTheme.colorSize.GRAY_MID.copy(alpha = 0.5f),
            )
        }
    }
}
