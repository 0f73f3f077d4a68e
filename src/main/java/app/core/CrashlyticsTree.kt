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

	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
		// Below INFO, lines are recorded only when loggable is set; INFO and above always are.
		if (loggable || priority >= Log.INFO) {
			// Crashlytics is not on this build's class path (see the report): the line goes to the
			// Android log under the Crashlytics tag instead of the Crashlytics log file.
			// Priorities outside 3 to 7, such as 2, print as "null".
			val line = "${priorityNames[priority]}/$tag: $message"

			Log.println(priority, "Crashlytics", line)
		}
	}
}
