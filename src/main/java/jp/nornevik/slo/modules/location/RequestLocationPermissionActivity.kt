/*
 * Requests fine and coarse location through Dexter each time the activity resumes and shows the
 * explanation screen meanwhile. On a granted result it forwards the incoming start_route extra to
 * MainActivity and closes itself; otherwise the screen stays, offering the settings shortcut built
 * in onCreate.
 */
package jp.nornevik.slo.modules.location

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import com.karumi.dexter.Dexter
import common.BaseActivity
import app.location.PermissionsCheckListener
import jp.nornevik.slo.core.MainActivity
import permission.PermissionErrorListener
import app.slo.SloTheme

/**
 * 位置情報パーミッションを要求し、許可されたら[MainActivity]を起動するActivity。
 */
class RequestLocationPermissionActivity : BaseActivity() {

    /**
     * Checking in onResume, not onCreate, re-runs the request after the user returns from the
     * settings screen.
     */
    override fun onResume() {
        val context = baseContext
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            .withListener(
                PermissionsCheckListener { granted ->
                    if (granted) {
                        // 起動時のルートをMainActivityに引き継ぐ
                        val attachedRoute = intent.getStringExtra("start_route")
                        // This local shadows the activity's intent, so the extra is read one line
                        // earlier from the launching intent.
                        val intent = Intent(this@RequestLocationPermissionActivity, MainActivity::class.java)
                        intent.putExtra("start_route", attachedRoute)
                        startActivity(intent)
                        // Finishing removes this screen, so going back from MainActivity does not
                        // return here.
                        finish()
                    }
                },
            )
            .withErrorListener(PermissionErrorListener(context))
            .check()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", baseContext.packageName, null)
        }
        super.onCreate(savedInstanceState)
        setContent {
            SloTheme {
                PermissionScaffoldContent(
                    activity = this, intent = settingsIntent
                )
            }
        }
    }
}
