package jp.nornevik.slo.modules.login.google

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import auth.AuthResult
import auth.AuthState
import auth.AuthStatus
import com.google.android.gms.auth.api.identity.Identity

/** Registers Google One Tap, reports authentication state, and routes successful sign-in to sign-up or home. */
@Composable
fun GoogleSignInContent(activity: GoogleSignInActivity) {
    // Each collected value is read through a State, so every LaunchedEffect below re-runs only
    // when its keyed value changes to a different one.
    val authState = activity.viewModel.authState.collectAsState()
    val authResult = activity.viewModel.authResult.collectAsState()
    // This source has no current value, so it starts as null and the One Tap effect does nothing
    // until the first status arrives.
    val authStatus = activity.viewModel.authStatus.collectAsState(initial = null)

    /** Registers One Tap so the Google credential can be produced when the flow reaches the pending state. */
    val oneTapResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) callback@{ result ->
        // Result code 0 is Activity.RESULT_CANCELED; a dismissed One Tap sets the error flag and
        // never reaches sign-in.
        if (result.resultCode == 0) return@callback activity.viewModel.setFlag(StatusFlag.ERROR)
        val credential = Identity.getSignInClient(activity).getSignInCredentialFromIntent(result.data)
        // The credential is read from the result intent only after the result code is checked.
        val googleCreds = auth.GoogleCredential(credential.googleIdToken ?: "", credential.id)
        // LOADING is set before the sign-in call so progress shows while it runs.
        activity.viewModel.setFlag(StatusFlag.LOADING)
        activity.signInWithGoogle(googleCreds)
    }

    /** Starts the One Tap process with the saved client id when this screen is shown. */
    LaunchedEffect(Unit) {
        app.auth.oauth.GoogleOAuth.getGoogleOtpForActivity(activity as Context, PrefsManager.loadGoogleClientId(), activity)
    }

    /** Reacts to the flag changes so One Tap is only shown when required. */
    LaunchedEffect(authStatus.value) {
        when (authStatus.value) {
            is AuthStatus.ShowOneTap -> {
                // The cast is needed because a State's value getter cannot be smart-cast.
                val intent = (authStatus.value as AuthStatus.ShowOneTap).signInIntent
                oneTapResultLauncher.launch(androidx.activity.result.IntentSenderRequest.Builder(intent).build())
            }
            else -> {}
        }
    }

    /** Reacts to the UI state changes so Google credentials are captured accurately. */
    LaunchedEffect(authResult.value) {
        when (authResult.value) {
            is AuthResult.GetGoogleCredentials -> {
                val creds = (authResult.value as AuthResult.GetGoogleCredentials).creds
                // Both this credentials result and the ShowOneTap status launch the same One Tap
                // launcher.
                oneTapResultLauncher.launch(androidx.activity.result.IntentSenderRequest.Builder(creds).build())
            }
            else -> {}
        }

    }
    /** Reacts to the sign-in state to route to the home screen or sign-up screen. */
    LaunchedEffect(authState.value) {
        when (authState.value) {
            is AuthState.Completed -> {
                val isExistUser = (authState.value as AuthState.Completed).isExistUser
                if (isExistUser) {
                    val userName = UserManager.getUserName()
                    activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                        // Because of the semicolon, CLEAR_TOP is added only for a non-null name,
                        // but the userName extra is always put.
                        if (userName != null) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); putExtra("userName", userName)
                    })
                } else {
                    activity.startActivity(Intent(activity, SignUpActivity::class.java))
                }
                // Finishing the whole affinity keeps Back from returning to the login screens.
                activity.finishAffinity()
            }
            else -> {}
        }
    }
}
