/*
 * Supplies the body of the report bottom sheet for a post pager. It passes the coroutine scope,
 * the navigation controller and the selected-post state through to the dismiss action, so closing
 * the sheet can use all three.
 */
package post.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import post.components.ReportPostBottomSheet
import app.comment.Post
import androidx.navigation.NavController

internal class PostPagerSheetContent(
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val selectedPost: MutableState<Post?>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A new dismiss action is built on each composition from the same three held references.
        ReportPostBottomSheet(
            onDismiss = ReportPostDismissAction(scope, navController, selectedPost)
        )
    }
}
