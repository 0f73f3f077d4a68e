package profile.secretaccess

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/** Back one entry (the one-argument form of app.ui.nav's navigateUp). */
internal fun navigateUp(navController: NavController) = navController.navigateUp()

/** Runs [onBackPressed] on the system back press. */
@Composable
internal fun SecretAccessBackPressHandler(onBackPressed: () -> Unit) = BackHandler(onBack = onBackPressed)
