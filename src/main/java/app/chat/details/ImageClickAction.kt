package app.chat.details

import app.navigation.ImagePreviewRoute
import e0.i4
import f4.k_2
import j0.u2_2

class ImageClickAction(
    private val index: Int,
    private val navController: k_2,
    private val imageUrl: String,
    private val pageState: u2_2<Int>,
) : () -> Unit {
    override fun invoke() {
        // Only pages already passed open the preview. Example: with page 3, indexes 0–2 navigate,
        // and the current index 3 and later ones ignore the click.
        if (getPageIndex(pageState) >= index + 1) {
            i4.t(navController, ImagePreviewRoute(imageUrl))
        }
    }
}
