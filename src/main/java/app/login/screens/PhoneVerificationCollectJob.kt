package app.login.screens

import androidx.navigation.NavController
import app.ui.nav.navigateToRootRoutes
import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel

internal class PhoneVerificationCollectJob(
    private val viewModel: PhoneVerificationViewModel,
    private val controller: NavController,
) {
    /**
     * Signs out, then returns to the login screen.
     */
    suspend fun collect() {
        // Sign out, then send the user back to the root routes
        viewModel.logoutUseCase()
        // Reached only after signOut returns normally, so a failed sign-out never navigates.
        navigateToRootRoutes(controller)
    }
}
