/*
 * Draws one avatar grid cell: a circular selectable card holding the avatar image, with a badge
 * icon stacked in the top-end corner when the avatar is neither free nor bought. Selection lives
 * in the shared selectedIndexState; each cell compares it with its own index, so changing it
 * redraws the cells that read it and only the cell whose index matches shows as selected.
 */
package app.profile.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.SloCard
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import app.slo.SloTheme

/**
 * アバター一覧の各要素の表示
 *
 * @param selectedIndexState 選択中のアバターのindex
 * @param avatarsState アバターの一覧
 * @param purchasedProductIdsState 購入済みのproductIdの一覧
 */
fun AvatarGridItemContent(
    selectedIndexState: MutableState<Int>,
    avatarsState: State<List<Avatar>>,
    purchasedProductIdsState: State<List<String>>,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val isSelected = selectedIndexState.value == index
    val avatar = avatarsState.value[index]
    Box(
        modifier = Modifier.size(SloTheme.dimensions.avatarLarge),
        contentAlignment = Alignment.Center,
    ) {
        // The click handler is remembered per state and index, so the same lambda is reused across
        // recompositions. Clicking writes this cell's index into the shared state, for example
        // tapping cell 3 sets the state to 3, and cell 3 becomes the only selected one.
        SloCard(
            modifier = Modifier
                .wrapContentSize()
                .selectable(
                    selected = isSelected,
                    onClick = remember(selectedIndexState, index) { { selectedIndexState.value = index } },
                ),
            shape = CircleShape,
            containerColor = SloTheme.colors.surfaceVariant,
            content = ProfileAvatarItem(isSelected, avatar),
        )
        // 無料でなく未購入のアバターにはアイコンを重ねる
        if (!avatar.isFree && !purchasedProductIdsState.value.contains(avatar.productId)) {
            // Aligned to the top-end corner and then offset 7dp left and 7dp down, so the badge
            // sits a little inside the card's corner. It is sized from the theme's
            // newMessageCountSize dimension.
            Icon(
                painter = painterResource(R.drawable.slo_icon),
                contentDescription = "",
                modifier = Modifier
                    .offset(x = (-7).dp, y = 7.dp)
                    .align(Alignment.TopEnd)
                    .size(SloTheme.dimensions.newMessageCountSize),
                tint = SloTheme.colors.textPrimary,
            )
        }
    }
}
