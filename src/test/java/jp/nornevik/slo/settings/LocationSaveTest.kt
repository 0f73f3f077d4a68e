package jp.nornevik.slo.settings

import android.location.Address
import android.location.Geocoder
import app.core.ViewModelComponent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import jp.nornevik.slo.grantLocation
import jp.nornevik.slo.login.await
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.login.splash.SplashActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder: the address it knows for the location the test sets (Tokyo station). */
@Implements(Geocoder::class)
class TokyoGeocoder {
    private fun tokyo() = Address(Locale.JAPAN).apply { locality = "Chiyoda"; adminArea = "Tokyo"; countryName = "Japan" }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(mutableListOf(tokyo()))

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(tokyo())
}

/**
 * J45 from the app's start: for a signed-in user on a device with a location, the splash saves the
 * location, its geohash (precision 10) and the geocoded address into users/{uid}.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TokyoGeocoder::class])
class LocationSaveTest {
    @Test
    fun startSavesLocationGeohashAndAddress() {
        resetStandIns()
        grantLocation()
        val uid = createAccount("ann@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("appStates").document(uid)
            .set(mapOf("id" to uid, "onboard" to true, "isPhoneVerified" to true))

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        idleUntil { (document("users", uid)?.get("address") as? Map<*, *>)?.size == 3 && document("users", uid)?.get("geohash") != null }
        val user = document("users", uid)!!
        assertEquals(GeoPoint(35.68, 139.76), user["location"])
        assertEquals("xn76ur65h4", user["geohash"])
        assertEquals(mapOf("city" to "Chiyoda", "adminArea" to "Tokyo", "country" to "Japan"), user["address"])
    }

    /** Without location permission the start's location update ends with false rather than waiting for ever. */
    @Test
    fun locationUpdateWithoutPermissionEndsWithFalse() {
        resetStandIns()
        val uid = createAccount("ann@example.com", "secret1")
        val updateLocation = ViewModelComponent.createAccountFactory(viewModelComponent())
        assertEquals(false, await { updateLocation.observeLocation(uid).first() })
    }
}
