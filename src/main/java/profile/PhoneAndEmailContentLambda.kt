/*
 * Renders a back action for the navigator, passing a lambda that calls the navigator's refresh.
 */
package profile

import androidx.compose.runtime.Composable
import app.navigation.ScreenNavigator
import components.topbar.NavigationBackAction

class PhoneAndEmailContentLambda(
    val viewModel: ScreenNavigator,
) {

    @Composable
    operator fun invoke() {

        NavigationBackAction(viewModel) { viewModel.refresh() }
    }
}
