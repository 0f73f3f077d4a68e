package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import menus.MenuSheet

/**
 * The photos page's sheet for a chosen photo: remove it (onConfirmed), or pick another in its place
 * (onCropped), both with the photo's index; the rows are the profile's photo menu, inactive while
 * a photo uploads (showBottomSheet is the upload flag the page passes).
 */
@Composable
fun PhotoOptionsSheet(
    selectedIndex: Int,
    showBottomSheet: Boolean,
    onConfirmed: (Int) -> Unit,
    onCropped: (Int) -> Unit,
) = Column {
    MenuSheet(selectedIndex, showBottomSheet, { onConfirmed(selectedIndex) }, { onCropped(selectedIndex) })
}
