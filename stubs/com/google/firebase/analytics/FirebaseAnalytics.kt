// Stand-in written for this project, not the real Firebase Analytics SDK: events are written to
// the log (Timber) and nothing is sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }.orEmpty()
        Timber.tag("FirebaseAnalytics").i("logEvent %s {%s}", name, text)
    }

    object Param {
        const val CONTENT = "content"
        const val INDEX = "index"
        const val SCREEN_NAME = "screen_name"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
