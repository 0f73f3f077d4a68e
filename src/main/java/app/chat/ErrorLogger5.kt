package app.chat

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger2

/**
 * Failure listener for Play services tasks that only logs the exception.
 */
object ErrorLogger5: OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger2.error(e)
    }
}
