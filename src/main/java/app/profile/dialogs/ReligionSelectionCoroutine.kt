package app.profile.dialogs

import androidx.compose.foundation.lazy.LazyListState

// Preselects the given religion and scrolls the list to its entry
suspend fun religionSelectionCoroutine(
    selectedReligion: String,
    onValueChange: (String) -> Unit,
    listState: LazyListState,
    itemList: List<String>
) {
    // An empty religion leaves nothing selected and the list at the top.
    if (selectedReligion.isNotEmpty()) {
        onValueChange(selectedReligion)
        val index = itemList.indexOf(selectedReligion)
        if (index >= 0) listState.animateScrollToItem(index)
    }
}
