/*
 * On each navigation change, logs a Firebase SCREEN_VIEW event naming the destination's route
 * through the activity's analytics holder, then echoes the bundle to Timber at debug level; a
 * destination with no route logs a null name.
 */
package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.nornevik.slo.core.MainActivity

class ScreenViewTracker(val activity: MainActivity) :
	NavController.OnDestinationChangedListener {
	override fun onDestinationChanged(
		controller: NavController,
		destination: NavDestination,
		arguments: Bundle?
	) {
		val params = Bundle()
		params.putString(
			FirebaseAnalytics.Param.SCREEN_NAME,
			destination.route
		)
		activity.firebaseAnalytics.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
		timber.log.Timber.d("Analytics: ${FirebaseAnalytics.Event.SCREEN_VIEW} - $params")
	}
}
