package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Started once by SloApp: brings up Firebase's default app from the app's resources (without its
 * google-services values, as under Robolectric, Firebase only logs that it is not set up).
 */
class StartupService(private val context: Context) {
    fun start() {
        FirebaseApp.initializeApp(context)
    }
}
