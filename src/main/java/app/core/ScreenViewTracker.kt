package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import jp.nornevik.slo.core.MainActivity

class ScreenViewTracker(val activity: MainActivity) :
	f4.k_2.b_2 {
	override fun a(
		controller: f4.k_2,
		destination: f4.w_2
	) {
		// Logs one SCREEN_VIEW event per call, with the destination's E value as its screen name.
		val params = Bundle()
		params.putString(
			FirebaseAnalytics.Param.SCREEN_NAME,
			destination.E
		)
		activity.firebaseAnalytics.analytics.a(FirebaseAnalytics.Event.SCREEN_VIEW, params)
		// The same bundle is also written to the log, so the two outputs match.
		timber.log.Timber.d("Analytics: ${FirebaseAnalytics.Event.SCREEN_VIEW} - $params")
	}
}
