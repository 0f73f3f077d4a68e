package post.screens

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import app.slo.SloTheme

/** The pager's button that opens the recording of a new post. */
@Composable
fun PostFloatingActionButton(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, backgroundColor = SloTheme.colors.primary) {
        Icon(Icons.Default.Add, contentDescription = "")
    }
}
