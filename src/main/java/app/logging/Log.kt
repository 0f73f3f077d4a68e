package app.logging

/** Debug log line, as the repositories' flows call it. */
fun Log(message: String) = DebugLog.log(message)
