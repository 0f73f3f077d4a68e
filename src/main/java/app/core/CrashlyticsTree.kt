package app.core

import android.util.Log

class CrashlyticsTree(val loggable: Boolean) : timber.log.Timber.Tree() {
	val priorityNames: Map<Int, String> = mapOf(
		3 to "DEBUG",
		4 to "INFO",
		5 to "WARN",
		6 to "ERROR",
		7 to "ASSERT"
	)

	override fun g(priority: Int, tag: String?, message: String) {
		// Below INFO, lines are recorded only when loggable is set; INFO and above always are.
		if (loggable || priority >= Log.INFO) {
			val crashlytics = ab.e_2.d().b(pb.g_2::class.java)
				?: throw NullPointerException("FirebaseCrashlytics component is not present.")
			// Priorities outside 3 to 7, such as 2, print as "null".
			val line = "${priorityNames[priority]}/$tag: $message"

			val core = crashlytics.a
			// The timestamp is relative to core.d rather than absolute epoch time.
			val timestamp = System.currentTimeMillis() - core.d
			val controller = core.g
			controller.d_4.b(tb.o_2(controller, timestamp, line))
		}
	}
}
