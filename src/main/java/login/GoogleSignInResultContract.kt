/*
 * Maps a launch of GoogleSignInActivity to an AuthState built from the string extra the activity
 * sends back. createIntent ignores its input string. parseResult reads the "googleSignInResult"
 * extra and then reads a parcelable under a matching key. On Android 13 (TIRAMISU) and later it
 * uses the typed getter, and on earlier versions the untyped one.
 */
package login

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import auth.AuthState
import jp.nornevik.slo.modules.login.google.GoogleSignInActivity
import logging.Logger
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.MultiFactorResolver

class GoogleSignInResultContract() : ActivityResultContract<String, AuthState>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, GoogleSignInActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): AuthState {
        // resultCode is never consulted. A null intent, a missing extra or any other value falls
        // through to Loading. In the two matched branches intent is known to be non-null, so its
        // !! does not throw.
        return when (intent?.getStringExtra("googleSignInResult")) {
            "secondFactorRequest" -> {
                val resolver: MultiFactorResolver? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent!!.getParcelableExtra(
                            "secondFactorResolver",
                            MultiFactorResolver::class.java
                        )
                    } else {
                        intent!!.getParcelableExtra(
                            "secondFactorResolver"
                        )
                    }
                } catch (e: Exception) {
                    // After logging, the untyped getter is tried instead. If that also throws, the
                    // exception propagates out of parseResult.
                    Logger.error(e)
                    intent!!.getParcelableExtra(
                        "secondFactorResolver"
                    )
                }
                // The resolver is null when the extra is absent, and it is passed on unchanged.
                AuthState.RequireSecondFactor(resolver)
            }

            "signUpSuccess" -> {
                // Uses the same typed, untyped and fallback lookup as the resolver branch, here
                // under the "googleAuthResult" key.
                val authResult: AuthResult? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent!!.getParcelableExtra(
                            "googleAuthResult",
                            AuthResult::class.java
                        )
                    } else {
                        intent!!.getParcelableExtra(
                            "googleAuthResult"
                        )
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                    intent!!.getParcelableExtra(
                        "googleAuthResult"
                    )
                }

                AuthState.Success(authResult)
            }

            else -> {
                AuthState.Loading
            }
        }
    }
}
