package app.profile.posts

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

// Clears the text and hides the sheet when it is visible; otherwise fills in the text and shows it.
suspend fun ManagePostEffect(
    store: ModalBottomSheetState,
    text: String,
    result: MutableState<String>
) {

    // The first branch ignores text; result is always written before the store call.
    if (store.isVisible) {
        result.value = ""
        store.hide()
    } else {
        result.value = text
        store.show()
    }
}
