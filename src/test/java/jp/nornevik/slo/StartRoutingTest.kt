/*
 * Launches SplashActivity under Robolectric and checks which activity it starts next and with
 * which start_route. grantLocation turns location on for the cases that need it. The abstract base
 * clears auth and Firestore before each test. signIn optionally creates a user and writes their
 * appStates document, and launch then polls until the splash starts something. Each subclass sets
 * up one case: signed out, onboarded, not onboarded, phone not verified, or no location
 * permission.
 */
package jp.nornevik.slo

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.modules.login.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Location granted, the GPS provider on and a fix in Tokyo: the start-up's location update has a place. */
internal fun grantLocation() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Both fine and coarse location are granted. The permission test leaves this out and so lands
    // on the permission screen instead.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationManager = app.getSystemService(LocationManager::class.java)
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 35.68
        longitude = 139.76
        time = System.currentTimeMillis()
    })
}

/**
 * J1: the launcher routes by the signed-in user's app state (appStates/{uid}). One launch per class:
 * each class runs in a JVM of its own (surefire reuseForks=false), as each app start is a process of its own.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StartRouting {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() {
        // Both resets run before every test, so no user or document from an earlier test reaches
        // the splash's routing.
        FirebaseAuth.resetStandIn()
        FirebaseFirestore.getInstance().reset()
    }

    protected fun signIn(appState: Map<String, Any>?) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("a@example.com", "secret1")
        // Idling lets the account task finish, so currentUser is set by the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val uid = auth.currentUser!!.uid
        if (appState != null) {
            // The state gets the uid as its "id". For example, onboard=true and
            // isPhoneVerified=true are stored together with id=uid.
            FirebaseFirestore.getInstance().collection("appStates").document(uid).set(appState + ("id" to uid))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Launches the app as the launcher does and returns the activity it starts. */
    protected fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls up to 100 times with 100 ms sleeps, about ten seconds in all, because the splash
        // starts its next activity only after asynchronous work. If nothing starts, next!! throws
        // and the test fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(100)
        }
        return next!!
    }
}

class StartRoutingSignedOutTest : StartRouting() {
    @Test
    fun signedOutUserOpensLogin() {
        grantLocation()
        val next = launch()
        // With no user signed in, the splash still goes to MainActivity, on the LOGIN route.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("LOGIN", next.getStringExtra("start_route"))
    }
}

class StartRoutingOnboardedTest : StartRouting() {
    @Test
    fun onboardedUserOpensHome() {
        grantLocation()
        signIn(mapOf("onboard" to true, "isPhoneVerified" to true))
        assertEquals("HOME", launch().getStringExtra("start_route"))
    }
}

class StartRoutingNotOnboardedTest : StartRouting() {
    @Test
    fun userWhoHasNotOnboardedOpensOnboarding() {
        grantLocation()
        signIn(mapOf("onboard" to false, "isPhoneVerified" to true))
        assertEquals("REGISTER", launch().getStringExtra("start_route"))
    }
}

class StartRoutingPhoneTest : StartRouting() {
    @Test
    fun userWithoutVerifiedPhoneOpensPhoneVerification() {
        grantLocation()
        signIn(mapOf("onboard" to false, "isPhoneVerified" to false))
        assertEquals("PHONE_VERIFY", launch().getStringExtra("start_route"))
    }
}

class StartRoutingNoPermissionTest : StartRouting() {
    @Test
    fun userWithoutLocationPermissionIsAskedFirst() {
        // grantLocation is not called here, so the location permission is missing.
        val next = launch()
        assertEquals(jp.nornevik.slo.modules.location.RequestLocationPermissionActivity::class.java.name, next.component!!.className)
        // The permission screen carries on the route that follows it, which is LOGIN with no user
        // signed in.
        assertEquals("LOGIN", next.getStringExtra("start_route"))
    }
}
