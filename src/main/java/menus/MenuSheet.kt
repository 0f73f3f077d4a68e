package menus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * The profile edit screen's photo menu: remove the selected photo, pick another one in its place, or
 * view it (where the caller can show it). While a photo is uploading the remove and change rows do not react.
 */
@Composable
fun ColumnScope.MenuSheet(
    index: Int,
    isPhotoUploading: Boolean,
    onRemove: () -> Unit,
    onChange: () -> Unit,
    onView: (() -> Unit)? = null
) {
    MenuRow(stringResource(R.string.text_menu_remove_photo), !isPhotoUploading, onRemove)
    MenuRow(stringResource(R.string.text_menu_change_photo), !isPhotoUploading, onChange)
    if (onView != null) MenuRow(stringResource(R.string.text_menu_view_photo), true, onView)
}

@Composable
private fun MenuRow(text: String, enabled: Boolean, onClick: () -> Unit) {
    SloText(
        text = text,
        style = SloTextStyle.BODY1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(SloTheme.dimensions.paddingMedium)
    )
}
