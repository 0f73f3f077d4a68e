/*
 * Checks that RequestLocationPermissionActivity, started with both location permissions already
 * granted, starts MainActivity and passes on its start_route extra.
 */
package jp.nornevik.slo.login

import android.Manifest
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.modules.location.RequestLocationPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: with location granted, the permission screen moves on to MainActivity, keeping the start route. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {
    @Test
    fun grantedLocationOpensMainActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The permissions are granted before the activity is built, so the screen finds them held
        // from its first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, RequestLocationPermissionActivity::class.java).putExtra("start_route", "LOGIN")
        val activity = Robolectric.buildActivity(RequestLocationPermissionActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Reading nextStartedActivity removes it from the shadow's queue, so the first non-null
        // intent is kept in next rather than read again.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("LOGIN", next!!.getStringExtra("start_route"))
    }
}
