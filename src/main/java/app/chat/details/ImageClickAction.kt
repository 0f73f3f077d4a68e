/*
 * Opens the full-screen preview of imageUrl, but only for an image the page has already passed.
 */
package app.chat.details

import destinations.ProfileImageQuickLookRoute as ImagePreviewRoute
import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import androidx.compose.runtime.State

class ImageClickAction(
    private val index: Int,
    private val navController: NavController,
    private val imageUrl: String,
    private val pageState: State<Int>,
) : () -> Unit {
    override fun invoke() {
        // Example with page 2: index 1 gives 2 >= 2 and navigates, while index 2 gives 2 >= 3 and
        // does nothing.
        if (getPageIndex(pageState) >= index + 1) {
            navController.navigate(ImagePreviewRoute(imageUrl))
        }
    }
}
