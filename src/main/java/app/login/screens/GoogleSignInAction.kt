/*
 * Starts Google sign-in by launching the result launcher with a null input. When devMode is on, it
 * only shows a toast and launches nothing.
 */
package app.login.screens

import android.content.Context
import androidx.compose.runtime.State
import common.ResourceIds
import auth.AuthState
import launcher.ResultLauncher

internal class GoogleSignInAction(
val context: Context,
val launcher: ResultLauncher<String?, AuthState>,
val devMode: State<Boolean>
): () -> Unit {
override fun invoke() {
if(devMode.value) {
ResourceIds.showToast(context, "Google Sign in not avalilable in Dev Auth Mode")
} else {
launcher.launch(null)
}
}
}
