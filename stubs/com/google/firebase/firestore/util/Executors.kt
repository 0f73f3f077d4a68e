// Stand-in for Cloud Firestore's executors written for this project (an in-memory store), not the
// real SDK. The store has no background work, so the "background" executor runs each callback at
// once on the thread that made the change (or registered the listener).
package com.google.firebase.firestore.util

import java.util.concurrent.Executor

object Executors {
    @JvmField
    val BACKGROUND_EXECUTOR: Executor = Executor { it.run() }
}
