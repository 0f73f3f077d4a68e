/*
 * Runs a Google sign-in flow in Compose and hands the outcome back to the calling activity. The
 * view model's three state flows drive it. The one-tap result, or a sign-up result started when
 * one-tap reports Loading, supplies an intent sender that the activity launches. The returned
 * credential becomes a Firebase credential, which goes back to the view model. The final sign-in
 * state is packed into the activity result before the activity finishes. Each LaunchedEffect is
 * keyed on one state, so it reruns only when that state changes.
 */
package jp.nornevik.slo.modules.login.google

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics.FirebaseAnalyticsLogger
import app.slo.SloTheme
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.MultiFactorResolver
import jp.nornevik.slo.R
import auth.AuthResult as GoogleSignUpResult
import auth.AuthState as GoogleSignInResult
import auth.AuthStatus as OneTapSignInResult
import logging.Logger
import common.BaseActivity

class GoogleSignInActivity : GoogleSignInActivityBase() {

    /**
     * Both lateinit fields must be assigned before the first launcher result or one-tap state
     * change arrives, or reading them throws.
     */
    lateinit var oneTapClient: SignInClient
    lateinit var analytics: FirebaseAnalyticsLogger

    val viewModel: GoogleSignInViewModel by viewModels()

    /**
     * Both overloads return RESULT_OK, so the caller tells a completed sign-in from a
     * second-factor request by the googleSignInResult extra. Here that extra is signUpSuccess, and
     * the AuthResult goes under googleAuthResult.
     */
    private fun setResultAndFinish(resultCode: Int, authResult: AuthResult) {
        val resultIntent = Intent()
        resultIntent.putExtra("googleSignInResult", "signUpSuccess")
        resultIntent.putExtra("googleAuthResult", authResult)
        setResult(resultCode, resultIntent)
        overridePendingTransition(
            R.anim.abc_slide_in_bottom,
            R.anim.abc_slide_out_bottom
        )
        finishAfterTransition()
    }

    /**
     * Uses the same finish path, but tags the result secondFactorRequest and carries the
     * MultiFactorResolver the caller needs to complete sign-in.
     */
    private fun setResultAndFinish(resultCode: Int, resolver: MultiFactorResolver) {
        val resultIntent = Intent()
        resultIntent.putExtra("googleSignInResult", "secondFactorRequest")
        resultIntent.putExtra("secondFactorResolver", resolver)
        setResult(resultCode, resultIntent)
        overridePendingTransition(
            R.anim.abc_slide_in_bottom,
            R.anim.abc_slide_out_bottom
        )
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SloTheme {
                // Kept as a State rather than delegated, so the effect below keys on and reads its
                // value property.
                val oneTapSignInResult = viewModel.oneTapSignInResult.collectAsState()
                val signInResult by viewModel.signInResult.collectAsState()
                val signUpResult by viewModel.signUpResult.collectAsState()

                // The one-tap and sign-up paths share this launcher. Only a RESULT_OK reply is
                // handled; any other code leaves the activity open and produces no new state.
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult()
                ) { result ->
                    if (result.resultCode == RESULT_OK) {
                        try {
                            val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                            val googleIdToken = credential.googleIdToken
                            // Only the Google ID token is used; the access-token argument is
                            // passed as null.
                            val firebaseCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
                            viewModel.signInWithGoogle(firebaseCredential)
                        } catch (e: ApiException) {
                            Logger.exception(e)
                            // If the credential can't be read from the reply, the activity ends as
                            // cancelled with no result data.
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }

                // The Unit key starts the one-tap request once when this content enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.oneTapSignIn()
                }

                LaunchedEffect(oneTapSignInResult.value) {
                    when (oneTapSignInResult.value) {
                        is OneTapSignInResult.Success -> {
                            analytics.logEvent("event_sign_in_with_google")
                            val result = (oneTapSignInResult.value as OneTapSignInResult.Success).result
                            val intentSenderRequest = IntentSenderRequest.Builder(
                                result.pendingIntent.intentSender
                            ).build()
                            launcher.launch(intentSenderRequest)
                        }
                        is OneTapSignInResult.Loading -> {
                            // A Loading one-tap state is treated as the cue to start the sign-up
                            // request instead.
                            analytics.logEvent("event_sign_up_with_google")
                            viewModel.signUpWithGoogle()
                        }
                        is OneTapSignInResult.Failure -> { }
                        else -> { }
                    }
                }

                LaunchedEffect(signUpResult) {
                    when (signUpResult) {
                        is GoogleSignUpResult.Success -> {
                            val result = (signUpResult as GoogleSignUpResult.Success).result
                            val intentSenderRequest = IntentSenderRequest.Builder(
                                result.pendingIntent.intentSender
                            ).build()
                            launcher.launch(intentSenderRequest)
                        }
                        is GoogleSignUpResult.Failure -> {
                            // A failure is only logged, and the activity stays on screen.
                            Logger.error("SloLogin: ${(signUpResult as GoogleSignUpResult.Failure).exception}")
                        }
                        else -> { }
                    }
                }

                LaunchedEffect(signInResult) {
                    when (signInResult) {
                        is GoogleSignInResult.Success -> {
                            val authResult = (signInResult as GoogleSignInResult.Success).authResult
                            // A null authResult or resolver leaves the activity open, because
                            // nothing is set and nothing is finished.
                            authResult?.let { setResultAndFinish(RESULT_OK, it) }
                        }
                        is GoogleSignInResult.RequireSecondFactor -> {
                            val resolver = (signInResult as GoogleSignInResult.RequireSecondFactor).resolver
                            resolver?.let { setResultAndFinish(RESULT_OK, it) }
                        }
                        else -> { }
                    }
                }
            }
        }
    }
}
