package app.login.screens

import androidx.navigation.NavController
import app.chat.GoogleAuthManager
import app.ui.nav.navigateToRootRoutes
import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel

internal class PhoneVerificationCollectJob(
    private val viewModel: PhoneVerificationViewModel,
    private val controller: NavController,
) {
    /**
     * The cast below throws ClassCastException unless the manager is a GoogleAuthManager.
     */
    suspend fun collect() {
        // Sign out, then send the user back to the root routes
        val authFlow = viewModel.authService
        (authFlow.manager as GoogleAuthManager).signOut()
        // Reached only after signOut returns normally, so a failed sign-out never navigates.
        navigateToRootRoutes(controller)
    }
}
